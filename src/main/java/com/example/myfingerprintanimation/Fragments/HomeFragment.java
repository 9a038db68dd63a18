/*
 * Shows a list of wallpapers in a RecyclerView. onCreateView reads the raw JSON resource through
 * getImageDataList into WallpaperModel objects and hands that list to ChooseWallpapersAdapter. The
 * recycler, list and adapter are kept in fields so that onResume can replay a slide-up layout
 * animation once the view exists. getImageDataList reads the whole resource into a string before
 * parsing it, and it returns whatever entries were parsed before any JSON error.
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

import com.example.myfingerprintanimation.Adapters.ChooseWallpapersAdapter;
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

public class HomeFragment extends Fragment {

    /**
     * Set in onCreateView and null until then; onResume checks wallpaperrecycler for null before
     * using it.
     */
    RecyclerView wallpaperrecycler;
    ArrayList<WallpaperModel> list;
    ChooseWallpapersAdapter adapter;

    public HomeFragment() {
        // Required empty public constructor
    }

    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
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
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        initi(view);

        wallpaperrecycler = view.findViewById(R.id.wallpaperrecycler);
        // requireActivity is safe to call here because a fragment is attached while its view is
        // being created; the list comes from the "wallpapers" array of the raw resource.
        list = getImageDataList(requireActivity(),"wallpapers");
        adapter = new ChooseWallpapersAdapter(requireActivity(),list);
        wallpaperrecycler.setAdapter(adapter);


        return view;
    }

    /**
     * Reads the raw resource listdata fully as UTF-8 text, then parses the top-level object and
     * walks the array stored under jsonKey. Each element needs id, wallName, imgPath and animpath
     * as strings and isLocked as a boolean; a missing field throws JSONException and ends the
     * loop. For example, if the second of three entries lacks "animpath", the first model has
     * already been added, the second is dropped, and the method returns a list of one.
     */
    public ArrayList<WallpaperModel> getImageDataList(Context context, String jsonKey) {
        ArrayList<WallpaperModel> imageDataList = new ArrayList<>();

        InputStream is = context.getResources().openRawResource(R.raw.listdata);
        Writer writer = new StringWriter();
        // The text is copied in chunks of at most 1024 chars: a 2500-char file is read as 1024,
        // 1024 and 452, and then read returns -1.
        char[] buffer = new char[1024];
        // A read error is only logged; parsing then runs on whatever text was collected, and if
        // the JSONObject constructor throws, the method returns an empty list.
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the resource stream whether or not reading succeeded; a failure to close is
            // only logged.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            JSONObject jsonObject = new JSONObject(writer.toString());
            // Throws JSONException if the key is absent or does not hold an array, which the catch
            // below turns into an empty result.
            JSONArray jsonArray = jsonObject.getJSONArray(jsonKey);
            for (int i = 0; i < jsonArray.length(); i++) {
                WallpaperModel imageData = new WallpaperModel();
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

    private void initi(View view) {

    }

    /**
     * The layout animation staggers the children: each child starts 0.5 of the animation's
     * duration after the previous one. With a 400 ms animation, item 0 starts at 0 ms, item 1 at
     * 200 ms and item 2 at 400 ms. notifyDataSetChanged forces a fresh layout, so the scheduled
     * animation plays on that pass. getAdapter is non-null because onCreateView sets the adapter
     * first.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        Animation animation = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.item_animation_slide_up);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(0.5f);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }


    @Override
    public void onResume() {
        super.onResume();
        // In the normal lifecycle onResume follows onCreateView, and this check skips the
        // animation if the view was not built. Because it runs on every resume, the animation
        // replays each time the fragment comes back.
        if (wallpaperrecycler != null) {
            runLayoutAnimation(wallpaperrecycler);
        }
    }
}
