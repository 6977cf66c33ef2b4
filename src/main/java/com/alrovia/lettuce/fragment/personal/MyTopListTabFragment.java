/*
 * Shows one ranking list taken from a serialized TopDefaultBean, chosen by the POSITION argument.
 * newInstance packs the arguments, and onAttach takes the host activity as the EmptyViewListener.
 * onCreate then picks the all-time, month, week or day list, and onCreateView binds it to a
 * TopRankAdapter. When the list is null or empty it shows an empty view whose click goes to the
 * listener.
 */
package com.alrovia.lettuce.fragment.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.personal.TopRankAdapter;
import com.alrovia.lettuce.fragment.BaseContentFragment;
import com.alrovia.lettuce.model.personal.TopDefaultBean;
import com.alrovia.lettuce.model.personal.TopDefaultBean.Data.Default;

import java.util.List;

public class MyTopListTabFragment extends BaseContentFragment {

	private ListView listView;
	private View emptyView;
	private int position;
	private List<Default> items;
	EmptyViewListener listener;

	public static MyTopListTabFragment newInstance(int type,
			TopDefaultBean topDefaultBean) {
		Bundle bundle = new Bundle();
		bundle.putInt("POSITION", type);
		bundle.putSerializable("data", topDefaultBean);
		MyTopListTabFragment fragment = new MyTopListTabFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	public MyTopListTabFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException when the activity does not implement EmptyViewListener.
		// EmptyClickListener reads this field on every click.
		listener = (EmptyViewListener)activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Requires the arguments set by newInstance; a fragment created with only the no-arg
		// constructor has no arguments, and this line throws.
		position = getArguments().getInt("POSITION");

		TopDefaultBean topDefaultBean = (TopDefaultBean) getArguments()
				.getSerializable("data");
		if (topDefaultBean != null) {

			// Positions 1 to 4 select all, month, week and day. Any other position, or a null
			// bean, leaves items null, which shows the empty view.
			switch (position) {
			case 1:
				items = topDefaultBean.data.all;
				break;
			case 2:
				items = topDefaultBean.data.month;
				break;

			case 3:
				items = topDefaultBean.data.week;
				break;

			case 4:
				items = topDefaultBean.data.day;
				break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_top, null);

		listView = (ListView) view.findViewById(R.id.lv_default);
		emptyView = view.findViewById(R.id.empty);
		emptyView.setOnClickListener(new EmptyClickListener(this));

		// The empty view is only registered when there is nothing to show. The adapter gets the
		// list as is, even when it is null.
		if(items==null||items.size()==0) {
			listView.setEmptyView(emptyView);
		}
		listView.setAdapter(new TopRankAdapter(activity, items,
				R.layout.item_top_default_layout));

		return view;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
