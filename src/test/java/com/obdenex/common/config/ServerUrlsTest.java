package com.obdenex.common.config;

import static org.junit.Assert.assertEquals;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.http.eventtrack.EventTrackService;
import com.obdenex.host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One setting (obdenex.server.url) points the API, WebSocket and tracking hosts at a server. */
@RunWith(RobolectricTestRunner.class)
public class ServerUrlsTest {

    static String url;

    @BeforeClass
    public static void startTheStandIn() {
        url = Backend.server().url(); // before the app starts, so that it reads its server setting from there
    }

    @Test
    public void everyHostFollowsTheServerSetting() {
        assertEquals(url + "/agency/v1/", ServerUrls.agencyApiUrl);
        assertEquals(url + "/", HttpManager.retrofit.baseUrl().toString());
        assertEquals(url + "/server/v1/socket", SocketConfig.getSocketUrl());
        assertEquals(url, EventTrackService.BASE_URL);
    }

    @Test
    public void leftUnsetTheAppKeepsItsGivenServer() {
        System.clearProperty("obdenex.server.url");
        try {
            assertEquals("https://appserver.rescue.example", ServerUrls.getServerUrl());
        } finally {
            System.setProperty("obdenex.server.url", url);
        }
    }
}
