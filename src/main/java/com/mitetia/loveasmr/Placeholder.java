/*
 * Declares an empty final class with no fields or methods.
 */
package com.mitetia.loveasmr;

public final class Placeholder {

}
