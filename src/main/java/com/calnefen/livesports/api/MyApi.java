/*
 * Declares the Retrofit endpoints that fill the app's lists. Each method returns a Call that
 * yields a list of the named model, and the "parent" query selects which group to fetch.
 */
package com.calnefen.livesports.api;

import com.calnefen.livesports.models.Channel;
import com.calnefen.livesports.models.Highlight;
import com.calnefen.livesports.models.MainCategory;
import com.calnefen.livesports.models.SubChannel;
import com.calnefen.livesports.models.channelCategory;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MyApi {
    @GET("getsubchannel.php")
    Call<List<SubChannel>> getSubChannel(@Query("parent") String parent);

    @GET("getchannel.php")
    Call<List<Channel>> getChannel(@Query("parent") String parent);

    @GET("getchannelsearch.php")
    Call<List<Channel>> getChannelSearch(@Query("parent") String parent, @Query("search") String search);

    @GET("gethighlight.php")
    Call<List<Highlight>> getHighlight(@Query("parent") String parent);

    @GET("getliveevents.php?parent=Live")
    Call<List<MainCategory>> getCategory();

    @GET("getmaincategory.php")
    Call<List<channelCategory>> getCHCategory();

}
