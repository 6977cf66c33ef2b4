/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.base.library.statusbar;

class StatusBarHolder {
}
