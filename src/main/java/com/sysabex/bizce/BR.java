/*
 * Assigns integer ids 0 to 8 to bindable property names; DataBinderMapperImpl's InnerBrLookup maps
 * each id back to the same name.
 */
package com.sysabex.bizce;

public class BR {
  public static final int _all = 0;

  public static final int profileTitle = 1;

  public static final int profileUpdateButtonText = 2;

  public static final int profileViewModel = 3;

  public static final int userBirthdayHint = 4;

  public static final int userEmailHint = 5;

  public static final int userNameHint = 6;

  public static final int userSurnameHint = 7;

  public static final int viewModel = 8;
}
