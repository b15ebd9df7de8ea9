/*
 * Sets three dependencies (a token, an event bus and a player manager) on a VodService by taking
 * each one from its Provider and assigning the service's field directly. The create method only
 * wraps the constructor. The injectMembers method calls the three static setters in a fixed order.
 * Each setter can also be called alone with a value already in hand. The injector keeps the
 * providers rather than values, so every injectMembers call asks each provider again.
 */
package kr.co.braterex.twice.ui.vod.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.braterex.twice.open.token.Token;
import kr.co.braterex.twice.ui.player.ExoManager;
import kr.co.braterex.twice.util.rx.event.RxEventBus;

public final class VodService_MembersInjector implements MembersInjector<VodService> {
    private final Provider<Token> tokenProvider;
    private final Provider<RxEventBus> rxEventBusProvider;
    private final Provider<ExoManager> exoManagerProvider;

    public VodService_MembersInjector(Provider<Token> tokenProvider, Provider<RxEventBus> rxEventBusProvider, Provider<ExoManager> exoManagerProvider) {
        this.tokenProvider = tokenProvider;
        this.rxEventBusProvider = rxEventBusProvider;
        this.exoManagerProvider = exoManagerProvider;
    }

    public static MembersInjector<VodService> create(Provider<Token> tokenProvider, Provider<RxEventBus> rxEventBusProvider, Provider<ExoManager> exoManagerProvider) {
        return new VodService_MembersInjector(tokenProvider, rxEventBusProvider, exoManagerProvider);
    }

    @Override
    public void injectMembers(VodService instance) {
        // Each get() runs just before its own assignment, so if a provider throws, the fields
        // already set stay set and the later ones keep their previous values.
        injectToken(instance, tokenProvider.get());
        injectRxEventBus(instance, rxEventBusProvider.get());
        injectExoManager(instance, exoManagerProvider.get());
    }

    public static void injectToken(VodService instance, Token token) {
        instance.token = token;
    }

    public static void injectRxEventBus(VodService instance, RxEventBus rxEventBus) {
        instance.rxEventBus = rxEventBus;
    }

    public static void injectExoManager(VodService instance, ExoManager exoManager) {
        instance.exoManager = exoManager;
    }
}
