/*
 * Response model that adds a url field to the common Result status fields.
 */
package com.pelnemex.poem_wsd.time.model;

public class AppDownload extends Result {
    public String url;
}
