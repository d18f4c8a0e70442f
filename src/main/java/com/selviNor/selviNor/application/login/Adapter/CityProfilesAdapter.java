package com.selviNor.selviNor.application.login.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.domain.profile.CityProfile;

import java.util.List;

/**
 * City cells of the ChooseCityActivity grid. The list is the activity's own, so refilling it and
 * calling notifyDataSetChanged is enough to show new cities.
 */
public class CityProfilesAdapter extends RecyclerView.Adapter<CityProfilesAdapter.CityProfileHolder> {

    private List<CityProfile> cityProfiles;
    private int widthColumn;

    /**
     * widthColumn is the cell width in pixels, without the margins. Cells are half as tall as wide.
     * Rows are inflated with the parent's context, which carries the activity theme, so the
     * (application) context given here is not kept.
     */
    public CityProfilesAdapter(List<CityProfile> cityProfiles, Context context, int widthColumn) {
        this.cityProfiles = cityProfiles;
        this.widthColumn = widthColumn;
    }

    @Override
    public CityProfileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.login_city_profile_item, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = widthColumn;
        layoutParams.height = widthColumn / 2;
        view.setLayoutParams(layoutParams);
        return new CityProfileHolder(view);
    }

    @Override
    public void onBindViewHolder(CityProfileHolder holder, int position) {
        holder.cityName.setText(cityProfiles.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return cityProfiles.size();
    }

    static class CityProfileHolder extends RecyclerView.ViewHolder {
        TextView cityName;

        CityProfileHolder(View itemView) {
            super(itemView);
            cityName = (TextView) itemView.findViewById(R.id.city_name);
        }
    }
}
