// Stand-in for the DAOW offer-wall SDK, which no package registry serves.
package cn.aow.android;

public interface DCloseListener {
	void onClose();
}
