/*
 * Implemented by the host activity to react to a tap on the empty ranking view.
 */
package com.alrovia.lettuce.fragment.personal;

public interface EmptyViewListener {
	void onEmptyClick();
}
