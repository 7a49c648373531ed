/*
 * Declares the Retrofit calls for registration, captcha, password reset and the purchase log. Each
 * returns an Observable of one model, which a BaseObserver subclass handles.
 */
package com.drareza.app.net;

import com.drareza.app.bean.BaseModel;
import com.drareza.app.bean.PayLogModel;
import com.drareza.app.bean.RegisterModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The account API. POST fields go as a form body and GET parameters as a query, which
 * ServerAPI's interceptor turns into the encrypted encData parameter.
 */
interface API {

    @FormUrlEncoded
    @POST("user/register")
    Observable<RegisterModel> register(@Field("phone") String phone, @Field("areaCode") String areaCode,
                                       @Field("password") String password, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/captcha")
    Observable<BaseModel> getCaptcha(@Field("phone") String phone, @Field("areaCode") String areaCode,
                                     @Field("type") String type);

    /**
     * Unlike register, this takes code before password; the field names, not the parameter order,
     * set the body keys.
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<RegisterModel> resetPsd(@Field("phone") String phone, @Field("areaCode") String areaCode,
                                       @Field("code") String code, @Field("password") String password);

    /**
     * The token travels as a URL query parameter, not as a form field.
     */
    @GET("order/payLog")
    Observable<PayLogModel> getBuyLog(@Query("token") String token);
}
