/*
 * Extends Android's IInterface to expose a Uri, a double value, and integer width and height.
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.os.IInterface;

public interface l1 extends IInterface {

  b.a.b.a.c.a_2 Q1();

  Uri n();

  double s0();

  int getWidth();

  int getHeight();
}
