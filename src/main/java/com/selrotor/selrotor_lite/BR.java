/*
 * Gives each bindable property name a fixed integer id, with zero standing for all properties.
 */
package com.selrotor.selrotor_lite;

public class BR {
  public static final int _all = 0;

  public static final int secondData = 1;

  public static final int stockData = 2;

  public static final int financialData = 3;
}
