/*
 * Declares an empty public class with no fields or methods.
 */
package org.vv.screentest;

public class DataBindingTriggerClass{
}
