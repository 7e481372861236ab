package com.selrilia.shared_platform.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 그리드 아이템
 */
data class ResScreenGatewayGridItem(
    @Expose
    @SerializedName("android") val android: String? = null, // 안드로이드
    @Expose
    @SerializedName("authority") val authority: String? = null, // 인가 여부
    @Expose
    @SerializedName("back") val back: String? = null, // 백버튼 처리
    @Expose
    @SerializedName("bridge") val bridge: String? = null, // 화면 이동 브릿지
    @Expose
    @SerializedName("serviceBridge") val serviceBridge: String? = null, // 서비스 이동 브릿지
    @Expose
    @SerializedName("capture") val capture: String? = null, // 캡쳐
    @Expose
    @SerializedName("category") val category: String? = null, // grid 상단 분류 탭
    @Expose
    @SerializedName("contentsType") val contentsType: String? = null, // 콘텐츠 타입
    @Expose
    @SerializedName("id") val id: String? = null, // ID
    @Expose
    @SerializedName("ios") val ios: String? = null, // iOS
    @Expose
    @SerializedName("login") val login: String? = null, // 로그인 여부
    @Expose
    @SerializedName("parameter") val parameter: String? = null, // 파라미터
    @Expose
    @SerializedName("permission") val permission: String? = null, // 클라이언트 권한
    @Expose
    @SerializedName("redirect") val redirect: String? = null,
    @Expose
    @SerializedName("target") val target: String? = null, // 클라이언트 화면 아이디
    @Expose
    @SerializedName("title") val title: String? = null, // 그리드 타이틀
    @Expose
    @SerializedName("url") val url: String? = null // 그리드 이미지 url
)
