/*
 * Maps a list of AppInstallLog entries against two stored sets: app IDs from
 * getInstalledCollectionApps and sources from getInstalledSources. The result normally holds one
 * entry per input entry, in the same order. Entries meeting the condition are replaced by a
 * field-by-field copy, and the rest are passed through as the same object.
 */
package com.solvovio.pelib.service;

import android.content.Context;

import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.model.AppInstallLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class MasterService {
    private final Context context;

    /**
     * The list is raw, so an element that is not an AppInstallLog throws ClassCastException. That
     * exception is caught, and the partial result built so far is returned.
     */
    public List filterInstallLogs( List apps ) {
        List result = new ArrayList();
        PeLibPreferenceStore dataStorage = PeLibPreferenceStore.getInstance(context);
        if( dataStorage == null ) {
            MyLog.w( "Cannot initialize dataStorage" );
            return new ArrayList();
        }
        try {
            Set blackListApps = dataStorage.getInstalledCollectionApps();
            Set blackListSources = dataStorage.getInstalledSources();
            Iterator<AppInstallLog> i = apps.iterator();
            while( i.hasNext() ) {
                AppInstallLog l = i.next();
                // Copied when the app ID is absent from the app set and the source is in the
                // source set. A null source makes isAllowInstallSource true, so such entries keep
                // the original object.
                if(!blackListApps.contains( l.getAppId() ) && !isAllowInstallSource( l.getInstalledSource(), blackListSources ))
                {
                    AppInstallLog ll = new AppInstallLog();
                    ll.setAppId( l.getAppId() );
                    ll.setAppName( l.getAppName() );
                    ll.setSignature( l.getSignature() );
                    ll.setInstalledSource( l.getInstalledSource() );
                    ll.setInstalledAt( l.getInstalledAt() );
                    ll.setVersionCode( l.getVersionCode() );
                    ll.setVersionName( l.getVersionName() );
                    ll.setCollectionType( l.getCollectionType() );
                    result.add( ll );
                }
                else
                    result.add( l );
            }
        }
        catch( Exception e) {
            MyLog.e( e.toString() );
        }
        return result;
    }

    /**
     * Returns false only for a non-null source found in blackList, e.g. "x" with {"x"}; a null
     * source counts as allowed.
     */
    public boolean isAllowInstallSource(  String installSource, Set<String> blackList ) {
        if( installSource == null )
            return true;
        if( blackList.contains( installSource ) )
            return false;
        return true;
    }
}
