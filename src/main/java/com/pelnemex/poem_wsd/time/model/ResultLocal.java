/*
 * Status base for the models with showapi_res_body. toString labels showapi_res_code as status and
 * showapi_res_error as message, in the same format as Result.
 */
package com.pelnemex.poem_wsd.time.model;

public class ResultLocal {
    public int showapi_res_code;
    public String showapi_res_error;

    @Override
    public String toString() {
        return "Result{status=" + this.showapi_res_code + ", message='" + this.showapi_res_error + '\'' + '}';
    }
}
