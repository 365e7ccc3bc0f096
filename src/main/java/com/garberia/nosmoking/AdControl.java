/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.garberia.nosmoking;

public class AdControl{
}
