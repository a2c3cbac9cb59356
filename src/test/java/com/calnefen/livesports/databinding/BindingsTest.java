/*
 * Checks that each generated view binding inflates its layout and that every view it exposes is
 * found. A non-null field means that view exists in the inflated layout. A single test inflates
 * all the layouts in turn.
 */
package com.calnefen.livesports.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.calnefen.livesports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.appcompat.view.ContextThemeWrapper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void eachBindingFindsItsLayoutsViews() {
        // The inflater is wrapped in the app theme because the AppCompat and Material views in
        // these layouts need such a theme to inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        assertNotNull(ActionbarBinding.inflate(inflater).actionBarTitle);
        ActivityPlayerTextureviewBinding player = ActivityPlayerTextureviewBinding.inflate(inflater);
        // The player layout's root is the coordinator layout itself, not a wrapper around it.
        assertSame(player.getRoot(), player.coordinatorLayout);
        assertNotNull(player.videoView);
        ActivitySubChannelBinding subChannel = ActivitySubChannelBinding.inflate(inflater);
        for (View view : new View[] {subChannel.GifImageView, subChannel.chRefresh, subChannel.recyclerView,
                subChannel.sajib, subChannel.toolbar, subChannel.toolbarTitle, subChannel.view}) {
            assertNotNull(view);
        }
        AdsBinding ads = AdsBinding.inflate(inflater);
        Ads1Binding ads1 = Ads1Binding.inflate(inflater);
        // Both ad layouts must expose the same four views.
        for (View view : new View[] {ads.button, ads.textView3, ads.video1, ads.videoView,
                ads1.button, ads1.textView3, ads1.video1, ads1.videoView}) {
            assertNotNull(view);
        }
        TvchannelBinding channel = TvchannelBinding.inflate(inflater);
        assertNotNull(channel.channelLogo);
        assertNotNull(channel.channelName);
        assertNotNull(TvlayoutBinding.inflate(inflater).channelCatagory);
    }
}
