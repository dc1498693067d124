/*
 * Declares the Retrofit form-encoded POST calls for password reset, password login, registration
 * and a user login. Each call takes its form fields as a string map and returns a Call typed by
 * its answer.
 */
package com.mireza.yuefu.novel_sixty_seven_k.network;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    @FormUrlEncoded
    @POST("phone/Login/forget")
    Call<BaseResult> forgetPassword(@FieldMap Map<String , String> map);


    /**
     * 登录注册页-密码登录
     */
    @FormUrlEncoded
    @POST("phone/Login/user_login")
    Call<LoginResult> login(@FieldMap Map<String , String> map);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("phone/Login/register")
    Call<BaseResult> register(@FieldMap Map<String , String> map);

    @FormUrlEncoded
    @POST("user/login")
    Call<ApiResponse> goUserLogin(@FieldMap Map<String , String> map);

}
