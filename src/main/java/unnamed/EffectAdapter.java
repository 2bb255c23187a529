/*
 * Binds a list of drawable ids to a RecyclerView, one item_effect view for each id. The holder
 * looks up its ImageView once, so binding only swaps the image resource.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravirex.hinditextpic.R;

import java.util.ArrayList;

/** The home screen's strip of effect pictures, one drawable id an item. */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    public final Context context;
    /**
     * The caller's list is kept rather than copied, so later changes to it show once the adapter
     * is notified.
     */
    public final ArrayList<Integer> effectIds;

    public EffectAdapter(Context context, ArrayList<Integer> effectIds) {
        this.context = context;
        this.effectIds = effectIds;
    }

    public static class EffectViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public EffectViewHolder(View itemView) {
            super(itemView);
            // The lookup runs once for each inflated view; reused holders skip it.
            this.image = (ImageView) itemView.findViewById(R.id.effect_image);
        }
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing the parent
        // still applies the layout params from item_effect.
        return new EffectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {
        holder.image.setImageResource(effectIds.get(position));
    }

    @Override
    public int getItemCount() {
        return effectIds.size();
    }
}
