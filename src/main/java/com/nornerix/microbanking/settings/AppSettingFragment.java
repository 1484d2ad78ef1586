/*
 * Lets the user pick the app language and choose between SMS mode and internet mode, storing each
 * choice in TmkSharedPreferences. The switch listeners keep the two switches opposite, and SMS
 * mode is stored as on only once READ_PHONE_STATE is granted; until then the permission is
 * requested with code 1010 and internet stays on. Language taps are saved and then passed to the
 * host, which must implement AppSettingsInteractionListener.
 */
package com.nornerix.microbanking.settings;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Utility;

import java.util.Locale;

public class AppSettingFragment extends Fragment {

    RadioGroup radioGroupLanguage;
    RadioButton rbEnglish, rbNepali;
    private TmkSharedPreferences tmkSharedPreferences;
    Switch sms, internet;
    private AppSettingsInteractionListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_setting, container, false);

        radioGroupLanguage = view.findViewById(R.id.radioGroupLanguage);
        rbEnglish = view.findViewById(R.id.rbEnglish);
        rbNepali = view.findViewById(R.id.rbNepali);
        sms = view.findViewById(R.id.swSMS);
        internet = view.findViewById(R.id.swInternet);

        rbEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here false goes with the en-US locale and true with ne-NP below, matching how
                // onViewCreated reads isNepaleseLanguage.
                tmkSharedPreferences.setAppLanguage(false);
                // The host activity reacts by recreating itself, which also rebuilds this
                // fragment.
                listener.onLanguageChanged(new Locale("en", "US"));
            }
        });

        sms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Turning SMS on without READ_PHONE_STATE asks for it and resets the switches
                    // to internet. SMS is switched on later in onRequestPermissionsResult if the
                    // permission is granted. The host BaseActivity is flagged while the request is
                    // open.
                    if (ActivityCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        ((BaseActivity) getActivity()).setGettingResult(true);
                        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                                1010);

                        // setChecked fires listeners only on a real change: sms off re-enters this
                        // listener's off branch, and internet on reaches the internet listener's
                        // on branch.
                        sms.setChecked(false);
                        internet.setChecked(true);
                    } else {
                        sms.setChecked(true);
                        tmkSharedPreferences.setAppSmsMode(true);
                        internet.setChecked(false);
                    }

                } else {
                    // SMS off always means internet on, and the stored mode is cleared.
                    tmkSharedPreferences.setAppSmsMode(false);
                    sms.setChecked(false);
                    internet.setChecked(true);
                }
            }
        });

        internet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Internet on means SMS off; unchecking sms re-enters the sms listener's off
                    // branch, which stores the same value again.
                    tmkSharedPreferences.setAppSmsMode(false);
                    sms.setChecked(false);
                } else {
                    // Turning internet off counts as asking for SMS mode and goes through the same
                    // permission check as the sms switch.
                    if (ActivityCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        ((BaseActivity) getActivity()).setGettingResult(true);
                        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                                1010);

                        sms.setChecked(false);
                        internet.setChecked(true);

                    } else {
                        // Checking sms fires the sms listener, which finds the permission and
                        // turns internet off.
                        sms.setChecked(true);
                        tmkSharedPreferences.setAppSmsMode(true);
                    }
                }
            }
        });


        rbNepali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tmkSharedPreferences.setAppLanguage(true);
                listener.onLanguageChanged(new Locale("ne", "NP"));
            }
        });

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement AppSettingsInteractionListener.
        listener = (AppSettingsInteractionListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared in onDestroy, so language taps must not arrive after the fragment is destroyed.
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The preferences are created before the setChecked calls below, because those calls fire
        // listeners that write to them.
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        boolean isNepali = tmkSharedPreferences.isNepaleseLanguage();
        if (tmkSharedPreferences.isSmsMde()) {
            sms.setChecked(true);
            internet.setChecked(false);
        } else {
            sms.setChecked(false);
            internet.setChecked(true);
        }

        // Child 1 is taken as Nepali and child 0 as English, so the layout's radio order must
        // match. check() on the group does not fire the buttons' click listeners, so no locale
        // change or recreate follows.
        radioGroupLanguage.check((isNepali ? radioGroupLanguage.getChildAt(1) : radioGroupLanguage.getChildAt(0)).getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // The host's flag set when the request was made is cleared here, whatever the outcome.
            case 1010:
                ((BaseActivity) getActivity()).setGettingResult(false);
                // An empty grantResults, as when the request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tmkSharedPreferences.setAppSmsMode(true);
                    // Checking sms now re-enters its listener with the permission held, which
                    // stores SMS mode again and turns internet off.
                    sms.setChecked(true);
                } else {
                    Utility.showInfoDialog(getContext(), "Permission Required", "Permission is required to use the app in SMS mode");

                    sms.setChecked(false);
                    internet.setChecked(true);
                }
                break;
        }

    }

    public interface AppSettingsInteractionListener {
        void onLanguageChanged(Locale locale);
    }

}
