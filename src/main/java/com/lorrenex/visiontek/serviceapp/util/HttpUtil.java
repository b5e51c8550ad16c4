package com.lorrenex.visiontek.serviceapp.util;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

    public static void consumeHttpEntity(HttpEntity entity) throws IOException {
        if (entity != null) {
            EntityUtils.consume(entity);
        }
    }
}
