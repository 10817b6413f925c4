// Stand-in for the asset SQLite helper (com.github.daolq3012:assetsqlitehelper), which the registry
// does not serve: a Room open-helper factory that, before the database is first opened, copies the
// prebuilt database "databases/<name>" from the app's assets to the database path (when the app
// ships one), then opens it with the framework's SQLite.
package com.fstyle.library.helper;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        if (configuration.name != null) copyFromAssets(configuration.context, configuration.name);
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    private static void copyFromAssets(Context context, String name) {
        File target = context.getDatabasePath(name);
        if (target.exists()) return;
        try (InputStream in = context.getAssets().open("databases/" + name)) {
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        } catch (IOException noAsset) {
            target.delete();
        }
    }
}
