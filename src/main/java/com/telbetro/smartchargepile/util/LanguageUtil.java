/*
 * Switches the app's display locale and remembers the choice. initLanguage reads the locale saved
 * through SPUtil and passes it to updateLanguage, which edits the application resources'
 * configuration and then saves the new locale. Saving goes through SPUtil's three-way mapping, so
 * a locale other than English, German or Chinese is stored as Chinese; for example, Locale.FRANCE
 * reads back as SIMPLIFIED_CHINESE.
 */
package com.telbetro.smartchargepile.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import alnolin.lib.onecode.utils.Clog;

import com.telbetro.smartchargepile.App;

import java.util.Locale;

public class LanguageUtil {

    public static Locale getUserLanguage() {
        return SPUtil.get().getLanguage();
    }


    public static Locale getNowLanguage() {
        Configuration config = App.getInstance().getResources().getConfiguration();
        return config.locale;
    }


    public static void initLanguage() {
        // Applies the saved language, as the user chose it.
        updateLanguage(getUserLanguage());
    }


    /**
     * Returns false and changes nothing for null or for a locale equal to the current one.
     * Locale.equals compares language, country and variant, so zh and zh_CN differ. Returns true
     * after updating and saving.
     */
    public static boolean updateLanguage(Locale lang) {
        Locale oLoc = getNowLanguage();
        if (lang == null || (oLoc != null && lang.equals(oLoc))) {
            return false;
        }

        Clog.i("updateLanguage:" + (oLoc != null ? oLoc.getDisplayName() + " to " : "") + lang.getDisplayName());

        Resources resources = App.getInstance().getApplicationContext().getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            /*这一行表示设置语言的环境，也就是说想要切换那个国家的语言。
              比如说要切换成中文，我只需要调用Locale.CHINA
              如果切换法语的话就调用Locale.FRANCE
             */
            config.setLocale(lang);
        } else {
            config.locale = lang;
        }

        // Pushes the edited configuration into the resources so later lookups use the new locale;
        // the locale is saved only after this step.
        resources.updateConfiguration(config, dm);

        SPUtil.get().saveLanguage(lang);
        return true;
    }


}
