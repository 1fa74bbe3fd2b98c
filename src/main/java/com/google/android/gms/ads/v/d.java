/*
 * Declares eight void callbacks; only two take an argument, an item or an int code.
 */
package com.google.android.gms.ads.v;

public interface d {

  void Y();

  void a(b_2 rewardItem);

  void a0();

  void b(int errorCode);

  void b0();

  void f0();

  void j();

  void k();
}
