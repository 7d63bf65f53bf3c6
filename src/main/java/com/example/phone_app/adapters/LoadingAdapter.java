/*
 * Shows a growing list of loading stages in a RecyclerView, one row per stage with its text and an
 * icon chosen by the stage's status. Stage names and statuses live in two parallel lists that are
 * shared with the caller. addStage appends to both lists, and onBindViewHolder reads the pair at
 * the same index. Each bind also replays a fall-in animation on the row.
 */
package com.example.phone_app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.phone_app.R;

import java.util.List;

public class LoadingAdapter extends RecyclerView.Adapter<LoadingAdapter.ViewHolder>{

    /**
     * Row labels. Only this list's size feeds getItemCount, so it decides how many rows exist.
     */
    private final List<String> stages;
    /**
     * Status per stage, matched by index with stages: true picks ic_success_96 and false picks
     * ic_info_96.
     */
    private final List<Boolean> stageStatuses;
    private final Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView stageText;
        ImageView stageImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            stageImage = itemView.findViewById(R.id.stage_image);
            stageText = itemView.findViewById(R.id.stage_text);
        }
    }

    /**
     * Both lists are stored as given, not copied, so the caller and addStage change the same lists
     * the adapter reads.
     */
    public LoadingAdapter(List<String> stages, List<Boolean> stageStatuses, Context context) {
        this.stages = stages;
        this.stageStatuses = stageStatuses;
        this.context = context;
    }

    @NonNull
    @Override
    public LoadingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View stateView = inflater.inflate(R.layout.item_loading_state, parent, false);
        return new ViewHolder(stateView);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadingAdapter.ViewHolder holder, int position) {
        // Binds nothing while either list is still empty, so the row keeps whatever content it
        // had.
        if ((stages.isEmpty()) || (stageStatuses.isEmpty())) return;
        String stage = stages.get(position);
        Boolean stageStatus = stageStatuses.get(position);
        holder.stageText.setText(stage);
        Log.d("stage", stage + " " + stageStatus);
        holder.stageImage.setImageResource(
                (stageStatus)? R.drawable.ic_success_96 : R.drawable.ic_info_96
        );

        // Loaded anew on every bind, so a row that scrolls back into view plays the fall-in again.
        Animation fallDownAnimation = AnimationUtils.loadAnimation(context, R.anim.item_fall_in);
        holder.itemView.startAnimation(fallDownAnimation);
    }

    @Override
    public int getItemCount() {
        return stages.size();
    }

    /**
     * Appends to both lists together so that index i names the same stage in each. It calls no
     * notify method itself.
     */
    public void addStage(String stage, Boolean stageStatus) {
        stages.add(stage);
        stageStatuses.add(stageStatus);
    }
}
