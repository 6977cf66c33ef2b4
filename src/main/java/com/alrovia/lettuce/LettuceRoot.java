/*
 * Declares an empty final class that has no fields or methods.
 */
package com.alrovia.lettuce;

public final class LettuceRoot {
}
