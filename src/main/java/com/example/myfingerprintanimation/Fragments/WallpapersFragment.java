/*
 * Shows wallpapers parsed from the listdata raw JSON resource in a RecyclerView backed by
 * WallpaperAdaper, and replays a slide-up layout animation on each resume. onCreateView fills
 * recyclerView, list and adaper in that order. onResume relies on recyclerView being non-null and
 * already holding an adapter. getImageDataList reads the raw text fully into memory, then turns
 * each entry of the named array into a WallpaperModel.
 */
package com.example.myfingerprintanimation.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myfingerprintanimation.Adapters.WallpaperAdaper;
import com.example.myfingerprintanimation.Interfaces.ItemClickListenPath;
import com.example.myfingerprintanimation.Models.WallpaperModel;
import com.example.myfingerprintanimation.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallpapersFragment extends Fragment {

    /**
     * All three fields are null until onCreateView runs.
     */
    RecyclerView recyclerView;
    ArrayList<WallpaperModel> list;
    WallpaperAdaper adaper;

    private static final String AD_UNIT_ID = "your_rewarded_ad_unit_id";

    public WallpapersFragment() {
        // Required empty public constructor
    }

    public static WallpapersFragment newInstance(String param1, String param2) {
        WallpapersFragment fragment = new WallpapersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wallpapers, container, false);

        recyclerView = view.findViewById(R.id.wallpaperrecycler);
        list = getImageDataList(requireActivity(), "wallpapers");
        // The adapter receives the parsed list, the host activity and an ItemClickListenPath
        // callback that takes a String path.
        adaper = new WallpaperAdaper(list, requireActivity(), new ItemClickListenPath() {
            @Override
            public void getPathOnClick(String animpath) {
            }
        });
        recyclerView.setAdapter(adaper);


        return view;
    }

    /**
     * Builds the models in array order from the top-level object. For example,
     * {"wallpapers":[a,b]} with the key "wallpapers" yields two models, a then b. Each entry must
     * carry id, wallName, imgPath, animpath and isLocked. A JSON failure at any point keeps the
     * models added so far and returns them.
     */
    public ArrayList<WallpaperModel> getImageDataList(Context context, String jsonKey) {
        ArrayList<WallpaperModel> imageDataList = new ArrayList<>();

        InputStream is = context.getResources().openRawResource(R.raw.listdata);
        Writer writer = new StringWriter();
        // Reads proceed in chunks of at most 1024 chars until read returns -1; a 3000-char file
        // takes three reads.
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path; a close error is only logged.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            JSONObject jsonObject = new JSONObject(writer.toString());
            // A missing or non-array key throws here, so the loop never runs and the list stays
            // empty.
            JSONArray jsonArray = jsonObject.getJSONArray(jsonKey);
            for (int i = 0; i < jsonArray.length(); i++) {
                WallpaperModel imageData = new WallpaperModel();
                // If an entry lacks a field, the getter throws mid-entry, and that entry and all
                // later ones are skipped.
                JSONObject object = jsonArray.getJSONObject(i);
                imageData.setId(object.getString("id"));
                imageData.setWallName(object.getString("wallName"));
                imageData.setImgPath(object.getString("imgPath"));
                imageData.setAnimPath(object.getString("animpath"));
                imageData.setLocked(object.getBoolean("isLocked"));
                imageDataList.add(imageData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return imageDataList;
    }

    /**
     * Each child starts half an animation duration after the previous one; with a 300 ms
     * animation, children begin at 0, 150 and 300 ms. notifyDataSetChanged triggers the layout
     * pass on which scheduleLayoutAnimation takes effect.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        Animation animation = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.item_animation_slide_up);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(0.5f);
        recyclerView.setLayoutAnimation(controller);
        // The adapter is set in onCreateView before onResume can pass its null check, so
        // getAdapter is non-null here.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the animation when no view was created, and otherwise replays it each time the
        // fragment resumes.
        if (recyclerView != null) {
            runLayoutAnimation(recyclerView);
        }
    }
}
