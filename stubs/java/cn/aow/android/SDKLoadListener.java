// Stand-in for the DAOW offer-wall SDK, which no package registry serves.
package cn.aow.android;

public interface SDKLoadListener {
	void onStart();
	void onSuccess();
	void onLoading();
	void onFail();
}
