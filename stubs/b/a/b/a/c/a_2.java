// Stand-in for an ads SDK type, which no registry serves: l1.java names it, and nothing calls a
// member of it.
package b.a.b.a.c;

public interface a_2 {
}
