/*
 * Checks each MyApi call against the stub server and its shared data file. It also offers api(), a
 * client that other tests use to fetch data the same way the screens do. Calls run synchronously
 * through execute, so answers are checked directly.
 */
package com.calnefen.livesports.api;

import com.calnefen.livesports.models.Channel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.ApiServer;

import static com.calnefen.livesports.Screens.DATA;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyApiTest {

    /**
     * Uses the same base URL and Gson converter as the screens, with a fresh instance on each
     * call.
     */
    public static MyApi api() {
        return new Retrofit.Builder()
                .baseUrl("https://streamhub.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MyApi.class);
    }

    @Before
    public void start() throws Exception {
        ApiServer.start(DATA);
    }

    @Test
    public void allSixCallsAnswerFromTheServer() throws Exception {
        MyApi api = api();
        // The counts come from the shared data file: two servers for "Sports One", two Football
        // channels, two Live highlights and four categories.
        assertEquals(2, api.getSubChannel("Sports One").execute().body().size());
        List<Channel> football = api.getChannel("Football").execute().body();
        assertEquals(2, football.size());
        assertEquals("Football", football.get(0).getCat());
        assertEquals(2, api.getHighlight("Live").execute().body().size());
        // the launcher's call asks for parent Live alone
        assertEquals(4, api.getCategory().execute().body().size());
        assertEquals("Live Events", api.getCHCategory().execute().body().get(2).getMc());
    }

    @Test
    public void channelSearchKeepsTheNamesThatHoldTheText() throws Exception {
        // "two" finds "Sports Two" within Football, so the match ignores case; the same text in
        // Cricket finds nothing.
        List<Channel> found = api().getChannelSearch("Football", "two").execute().body();
        assertEquals(1, found.size());
        assertEquals("Sports Two", found.get(0).getName());
        assertEquals(0, api().getChannelSearch("Cricket", "two").execute().body().size());
    }
}
