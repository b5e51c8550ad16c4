package com.lorrenex.visiontek.serviceapp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Sends a multipart/form-data POST request over HttpURLConnection.
 */
public class MultipartUtility {
    private static final String LINE_FEED = "\r\n";

    private final String boundary;
    private final String charset;
    private final HttpURLConnection httpConn;
    private final OutputStream outputStream;
    private IOException writeError;

    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        this.boundary = "----" + UUID.randomUUID().toString().replace("-", "");

        URL url = new URL(requestURL);
        httpConn = (HttpURLConnection) url.openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        outputStream = httpConn.getOutputStream();
    }

    public void addFormField(String name, String value) {
        try {
            write("--" + boundary + LINE_FEED);
            write("Content-Disposition: form-data; name=\"" + name + "\"" + LINE_FEED);
            write("Content-Type: text/plain; charset=" + charset + LINE_FEED);
            write(LINE_FEED);
            write((value == null ? "" : value) + LINE_FEED);
        } catch (IOException e) {
            // addFormField declares no exception: keep the first failure and report it from finish()
            if (writeError == null) {
                writeError = e;
            }
        }
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        write("--" + boundary + LINE_FEED);
        write("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + LINE_FEED);
        write("Content-Type: " + contentType + LINE_FEED);
        write("Content-Transfer-Encoding: binary" + LINE_FEED);
        write(LINE_FEED);

        InputStream inputStream = new FileInputStream(uploadFile);
        try {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } finally {
            inputStream.close();
        }
        write(LINE_FEED);
    }

    public List<String> finish() throws IOException {
        List<String> response = new ArrayList<String>();
        try {
            if (writeError != null) {
                throw writeError;
            }
            write("--" + boundary + "--" + LINE_FEED);
            outputStream.flush();
            outputStream.close();

            int status = httpConn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned non-OK status: " + status);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), charset));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    response.add(line);
                }
            } finally {
                reader.close();
            }
        } finally {
            httpConn.disconnect();
        }
        return response;
    }

    private void write(String text) throws IOException {
        outputStream.write(text.getBytes(charset));
    }
}
