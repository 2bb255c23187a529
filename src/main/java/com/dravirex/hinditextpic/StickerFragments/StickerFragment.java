package com.dravirex.hinditextpic.StickerFragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.dravirex.hinditextpic.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.StickerAssets;
import unnamed.StickerSelectListener;

/**
 * One page of the sticker screen: a grid of the stickers in assets/stickers/&lt;folder&gt;/ of its
 * type. The page also fills the matching list of {@link StickerAssets}, which the screen reads when
 * a sticker is picked, so a grid position is an index into that list.
 */
public class StickerFragment extends Fragment {
    public static final String TYPE_KEY = "stickerType";

    public int stickerType;
    public ArrayList<String> stickerPaths;

    public static StickerFragment newInstance(int stickerType) {
        StickerFragment fragment = new StickerFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, stickerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        stickerType = getArguments().getInt(TYPE_KEY);
        stickerPaths = StickerAssets.forType(stickerType);
        loadStickerPaths();
        View view = inflater.inflate(R.layout.fragment_sticker, container, false);
        GridView grid = view.findViewById(R.id.sticker_grid);
        grid.setAdapter(new StickerGridAdapter());
        grid.setOnItemClickListener(new StickerClickListener());
        return view;
    }

    /**
     * Refills the list from the folder, sorted by file name. A folder that cannot be listed leaves
     * the list empty.
     */
    public void loadStickerPaths() {
        stickerPaths.clear();
        String folder = "stickers/" + StickerAssets.folders[stickerType - 1];
        try {
            String[] names = getActivity().getAssets().list(folder);
            Arrays.sort(names);
            for (String name : names) {
                stickerPaths.add(folder + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    class StickerClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ((StickerSelectListener) getActivity()).onStickerSelected(position, stickerType);
        }
    }

    public class StickerGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return stickerPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return stickerPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
            }
            ImageView image = view.findViewById(R.id.sticker_image);
            image.setImageBitmap(loadBitmap(parent.getContext(), stickerPaths.get(position)));
            return view;
        }

        /**
         * Null when the asset cannot be read, which leaves the cell blank.
         */
        public Bitmap loadBitmap(Context context, String path) {
            try {
                InputStream stream = context.getAssets().open(path);
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
