/*
 * Declares an empty public class with no fields, methods or behavior of its own.
 */
package kr.co.braterex.gachinet2;

public class DataBindingTriggerClass {
}
