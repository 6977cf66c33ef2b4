/*
 * Class with no fields or methods, so it holds no state.
 */
package com.alrovia.lettuce.activity.home;

class EmptyHolder
{
}
