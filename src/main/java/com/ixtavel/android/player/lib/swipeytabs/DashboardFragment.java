/*
 * A fragment that shows the dashboard layout, whose three buttons open a new match, the match list
 * or the player list. Each button gets its own listener that holds this fragment and starts an
 * activity through it. Navigation therefore goes by intent action and content URI, not by naming
 * activity classes.
 */
package com.ixtavel.android.player.lib.swipeytabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.ViewIds;

public class DashboardFragment extends Fragment {
	int sectionNum;

	public DashboardFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to 1 when no arguments bundle was set; a bundle without a num key yields 0
		// from getInt.
		sectionNum = getArguments() != null ? getArguments().getInt("num") : 1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return buildView(inflater, container, savedInstanceState);
	}

	private View buildView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       	
  		// The inflated layout must contain all three button ids used below; if one is absent,
  		// findViewById returns null and setting its listener throws.
  		View rootView = inflater.inflate(LayoutIds.dashboard_titles_fragment, container, false);
        
        Button newMatch = (Button) rootView.findViewById(ViewIds.new_match); 
        newMatch.setOnClickListener(new NewMatchClickListener(this));
        
        Button viewMatches = (Button) rootView.findViewById(ViewIds.all_matches); 
        viewMatches.setOnClickListener(new ViewMatchesClickListener(this));
        
        Button viewPlayers = (Button) rootView.findViewById(ViewIds.all_players);
        viewPlayers.setOnClickListener(new PlayersClickListener(this));
        
        return rootView;
        
    }
}
