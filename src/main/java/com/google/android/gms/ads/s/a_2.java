/*
 * Holds seven integer constants, s1 through s7, whose values run consecutively and rise by one
 * each.
 */
package com.google.android.gms.ads.s;

/**
 * Resource ids.
 */
public final class a_2 {

  public static final int s1 = 2131689531;

  public static final int s2 = 2131689532;

  public static final int s3 = 2131689533;

  public static final int s4 = 2131689534;

  public static final int s5 = 2131689535;

  public static final int s6 = 2131689536;

  public static final int s7 = 2131689537;


}
