/*
 * Common status fields that most response models extend. toString reports only status and message,
 * leaving desc and result out.
 */
package com.pelnemex.poem_wsd.time.model;

public class Result {
    public String desc;
    public String message;
    public String result;
    public int status;

    @Override
    public String toString() {
        return "Result{status=" + this.status + ", message='" + this.message + '\'' + '}';
    }
}
