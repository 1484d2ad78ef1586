/*
 * Full-screen dialog that shows the first offer image from a list of paths. NewInstance serialises
 * the list to JSON under the "data" argument, and onCreate parses it back into offerlist.
 * onCreateView uses Glide to load BASE_URL plus the first path into a circle-cropped image, and
 * the cancel layout dismisses the dialog. onStart sizes and centres the window once the dialog is
 * showing.
 */
package com.nornerix.microbanking.message_dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.network.NetworkUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OfferDialogueFragment extends DialogFragment {
    ImageView offerImage;
    /**
     * Starts empty, so it stays an empty list when the fragment has no arguments.
     */
    List<String> offerlist=new ArrayList<>();
    RelativeLayout cancel;
   public static OfferDialogueFragment NewInstance(List<String> list){
        OfferDialogueFragment offerDialogueFragment =new OfferDialogueFragment();
        Bundle bundle =new Bundle();
        Gson gson =new Gson();
        // Gson writes the list as a JSON array string, for example ["a.png","b.png"], which
        // onCreate parses back with a TypeToken.
        String data =gson.toJson(list);
        bundle.putString("data",data);
        offerDialogueFragment.setArguments(bundle);
        return offerDialogueFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpDown;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(R.style.DialogAnimationUpDown,R.style.DialogAnimationUpDown);
        if(getArguments()!=null){
            Gson gson =new Gson();
            // The TypeToken keeps the ArrayList<String> element type, which erasure would
            // otherwise lose during parsing.
            Type listType= new TypeToken<ArrayList<String>>() {}.getType();
            offerlist=gson.fromJson(getArguments().getString("data"),listType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_offer_dialogue, container, false);
        getArguments().getString("offerBanner");
        offerImage=view.findViewById(R.id.img_offer);
        cancel=view.findViewById(R.id.btncancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        try {
            // Only the first path is used: for ["a.png","b.png"] the image URL is BASE_URL +
            // "a.png". An empty list makes get(0) throw, which the empty catch swallows, leaving
            // the image unloaded.
            Log.i("OfferDialogueFragment",NetworkUtil.BASE_URL+offerlist.get(0));
            Glide.with(getActivity())
                    .load(NetworkUtil.BASE_URL+offerlist.get(0))
                    .circleCrop().error(R.drawable.avater).placeholder(R.drawable.avater).into(offerImage);
        }catch (Exception e){

        }

        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, when the dialog is already showing, so these settings override
        // the theme's window settings: transparent, full-screen and centred.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Plays slide_out_right on the content view and switches the window animation to
        // DialogAnimation.
        Animation anim = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_out_right);
        getView().setAnimation(anim);
        getView().startAnimation(anim);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
}
