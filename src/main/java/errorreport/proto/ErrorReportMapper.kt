/*
 * Converts error-analysis objects into generated protobuf messages through their builders.
 * d_2.toErrorProto is the widest path: it combines toAppInfoProto and toReportProto, and the
 * report maps a stack trace and a list of threads, which both use toStackFrameProto for their
 * frames. Stack traces convert recursively, and each app-info and native record is tagged with the
 * platform string "native".
 */
package errorreport.proto

import Fb.a_2
import Fb.d_2
import Fb.e_2
import Fb.j_2
import Fb.m_2
import com.solraren.android.common.error.analysis.ErrorStackTrace
import com.solraren.android.common.error.analysis.ExceptionData
import app.capture.E9_2
import app.capture.X6_2
import app.capture.ba_2
import app.capture.j0_2
import app.capture.za_2

fun a_2.toReportProto() : j0_2{
    val reportProtoBuilder: j0_2.a_2 = j0_2.newBuilder()
    val report3Builder: E9_2.a_2 = E9_2.newBuilder()
        .j(d())
        .g(a())
        .f(b().toErrorStackTraceProto())
        .i(c())
        .h(e().map{it.toThreadProto()})
    reportProtoBuilder.f(report3Builder.build())
    return reportProtoBuilder.build()
}

fun ExceptionData.toExceptionDataProto() : E9_2.b_2.b_3{
    return E9_2.b_2.b_3.newBuilder()
            .g(b())
            .f(a())
            .build()
}

fun ErrorStackTrace.toErrorStackTraceProto() : E9_2.b_2{
    val builder = E9_2.b_2.newBuilder()
            .j(e().toInt())
            .f(d())
            .g(c().map{it.toStackFrameProto()})
    // Null exception data leaves that field unset instead of failing.
    b()?.let { builder.h(it.toExceptionDataProto()) }
    // Recursion follows each nested trace until a() returns null, so a chain of three traces gives
    // three nested messages.
    a()?.let { builder.i(it.toErrorStackTraceProto()) }
    return builder.build()
}

/**
 * The frame's six values go into an inner d_2 message, which is wrapped in the outer c_2.
 */
fun j_2.toStackFrameProto() : E9_2.c_2{
    return E9_2.c_2.newBuilder()
        .f(E9_2.d_2.newBuilder()
            .f(c())
            .i(b())
            .g(a())
            .l(e())
            .h(d())
            .j(f())
            .build())
        .build()
}

fun m_2.toThreadProto() : E9_2.e_2 = E9_2.e_2.newBuilder()
    .f(b().toInt())
    .g(c())
    .h(a().map{it.toStackFrameProto()})
    .build()

fun e_2.toAppInfoProto() : ba_2{
    val builder = ba_2.newBuilder()
    return builder.f(a())
        .h(b())
        .j(d())
        .i(c())
        .g("native")
        .build()
}

fun d_2.toErrorProto(): za_2{
    return za_2.newBuilder()
        .h(a().toAppInfoProto())
        .j()
        .f(b())
        .i(c())
        .g(d().toReportProto())
        .build()
}

fun d_2.toNativeErrorProto(): X6_2 = X6_2(
    e(),
    b(),
    c(),
    "native"
)
