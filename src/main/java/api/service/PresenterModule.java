package api.service;

import app.coupon.CouponRepository;

import app.cart.CartRepository;

import app.network.interceptors.ConsentHeaderInterceptor;

import app.environment2.EnvironmentRepository;

import journey.JourneyRepository;

import voucher.VoucherApi;

import ah.b_2;

import bh.a_2;

public final class PresenterModule implements a_2 {
    public static CouponRepository providePresenter(VoucherApi apiService, EnvironmentRepository environmentRepository, ConsentHeaderInterceptor consentHeaderInterceptor, CartRepository cartRepository, JourneyRepository journeyRepository) {
        // Builds the CouponRepository over the given VoucherApi through ServiceFactory.INSTANCE;
        // the other four dependencies are passed through as given.
        return b_2.d(ServiceFactory.INSTANCE.createRepository(apiService, environmentRepository, consentHeaderInterceptor, cartRepository, journeyRepository));
    }

}
