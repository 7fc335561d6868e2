/*
 * Settings screen. Once its activity exists, it inflates the settings layout, gives each row a
 * small listener object holding a reference back to this fragment, marks the content shown and
 * reports a screen view. Those listeners call back into showLanguageDialog and showResetDialog to
 * build the dialogs.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import harsha.smx.R;
import harsha.smx.library.info_widgets.InfoButtonWidget;
import harsha.smx.library.info_widgets.InfoCheckWidget;

import java.util.Locale;

public final class SettingsFragment extends BaseFragment {
    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rootView is read only after setContentLayout has run.
        setContentLayout(R.layout.fragment_settings);
        final View view = rootView;

        InfoButtonWidget ivReset = (InfoButtonWidget) view.findViewById(R.id.ivReset);
        ivReset.setOnClickListener(new ResetClickListener(this));

        InfoButtonWidget ivCountDelay = (InfoButtonWidget) view.findViewById(R.id.ivCountDelay);
        // Shows the stored delay; CountDelayChangeListener replaces this text after each pick.
        ivCountDelay.setSubtitle(String.valueOf(PlanPrefs.getCountDelay(getActivity())));
        ivCountDelay.setOnClickListener(new CountDelayClickListener(this, ivCountDelay));

        InfoCheckWidget ivShowInterstitial = (InfoCheckWidget) view.findViewById(R.id.ivShowInterstitial);
        // Set unchecked every time the screen is created.
        ivShowInterstitial.setChecked(false);
        ivShowInterstitial.setListener(new InterstitialCheckListener(this));

        InfoButtonWidget ivLanguage = (InfoButtonWidget) view.findViewById(R.id.ivLanguage);
        ivLanguage.setOnClickListener(new LanguageClickListener(this));

        InfoButtonWidget ivDebug = (InfoButtonWidget) view.findViewById(R.id.ivDebug);
        ivDebug.setOnClickListener(new DebugClickListener(this));

        setContentShown(true);
        sendScreenView("Fragment_Settings");
    }

    final void showLanguageDialog() {
        // English is named in the default locale, and the other four each in its own language.
        final String[] languages = {Locale.ENGLISH.getDisplayLanguage(),
                Locale.FRENCH.getDisplayLanguage(Locale.FRENCH),
                Locale.GERMAN.getDisplayLanguage(Locale.GERMAN),
                new Locale("hi").getDisplayLanguage(new Locale("hi")),
                new Locale("ur").getDisplayLanguage(new Locale("ur")),
        };
        final String title = getString(R.string.lang);
        final DialogInterface.OnClickListener languageListener = new LanguageChoiceListener(this);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        // Row 0, English, is preselected every time, whatever language is in use.
        builder.setSingleChoiceItems(languages, 0, languageListener);
        builder.show();
    }

    final void showResetDialog(final Context context) {
        // A null context, which getActivity gives for a detached fragment, shows no dialog.
        if (context == null) return;
        // OK triggers the service reset through ResetConfirmListener; cancel only dismisses.
        new AlertDialog.Builder(context).setTitle(R.string.reset)
                .setMessage(R.string.reset_msg)
                .setPositiveButton(android.R.string.ok, new ResetConfirmListener(this, context))
                .setNegativeButton(android.R.string.cancel, new DismissClickListener(this))
                .setIcon(R.drawable.app_icon).show();
    }
}
