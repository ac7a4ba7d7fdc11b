/*
 * Declares a public class with no fields and no methods.
 */
package com.selrotor.selrotor_lite;

public class DataBindingInfo {
}
