// Stand-in for an offer-wall ad SDK, which no package registry serves.
package ijk.mno.xyz.listener;

import android.content.Context;

public interface Interface_ActivityListener {
	void onActivityDestroy(Context context);
}
