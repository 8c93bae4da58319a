/*
 * Builds the CouponRepository for injection from a VoucherApi, the environment, cart and journey
 * repositories and a consent header interceptor, all delegated to
 * ServiceFactory.INSTANCE.createRepository.
 */
package api.service;

import app.coupon.CouponRepository;

import app.cart.CartRepository;

import app.network.interceptors.ConsentHeaderInterceptor;

import app.environment2.EnvironmentRepository;

import journey.JourneyRepository;

import voucher.VoucherApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class PresenterModule implements Factory {
    /**
     * The repository is returned only after a not-null check, so a null from createRepository
     * raises an error at provision time.
     */
    public static CouponRepository providePresenter(VoucherApi apiService, EnvironmentRepository environmentRepository, ConsentHeaderInterceptor consentHeaderInterceptor, CartRepository cartRepository, JourneyRepository journeyRepository) {
        return Preconditions.checkNotNullFromProvides(ServiceFactory.INSTANCE.createRepository(apiService, environmentRepository, consentHeaderInterceptor, cartRepository, journeyRepository));
    }

}
