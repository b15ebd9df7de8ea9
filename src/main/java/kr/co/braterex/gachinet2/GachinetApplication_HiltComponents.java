/*
 * Declares the Dagger component tree: SingletonC is the root @Component, and each
 * @Module(subcomponents = ...) makes its subcomponent a child of whichever component lists that
 * module. Traced through the module lists, SingletonC parents ActivityRetainedC and ServiceC,
 * ActivityRetainedC parents ActivityC and ViewModelC, ActivityC parents FragmentC and ViewC, and
 * FragmentC parents ViewWithFragmentC. Each builder module binds a child's nested Builder to a
 * generic Hilt builder type. Each parent also implements an entry-point interface named for its
 * children's builder, so a child is built from a live parent and inherits that parent's bindings.
 */
package kr.co.braterex.gachinet2;

import co.kr.braterex.master.master.MasterDownloader;
import co.kr.braterex.master.master.database.MasterDatabaseModule;
import co.kr.braterex.master.util.hilt.StockMarketEntryPoint;
import co.kr.braterex.master.util.hilt.StockMarketEventBusEntryPoint;
import co.kr.braterex.master.util.hilt.StockMasterDaoEntryPoint;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import kr.co.braterex.gachinet2.presentations.MainActivity_GeneratedInjector;
import kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment_GeneratedInjector;
import kr.co.braterex.gachinet2.presentations.chart.ChartFragment_GeneratedInjector;
import kr.co.braterex.gachinet2.presentations.chart.ChartGeneralFragment_GeneratedInjector;
import kr.co.braterex.gachinet2.presentations.chart.ChartHistoryCatchFragment_GeneratedInjector;
import kr.co.braterex.gachinet2.presentations.chart.LandscapeChartActivity_GeneratedInjector;
import kr.co.braterex.gachinet2.presentations.exploration.ExplorationFragment_GeneratedInjector;
import kr.co.braterex.gachinet2.presentations.exploration.soar.ExplorationSoarFragment_GeneratedInjector;
import kr.co.braterex.gachinet2.presentations.exploration.sub.ExplorationStarFragment_GeneratedInjector;
import kr.co.braterex.gachinet2.presentations.favorite.FavoriteEditActivity_GeneratedInjector;
import kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment_GeneratedInjector;
import kr.co.braterex.gachinet2.presentations.favorite.SearchActivity_GeneratedInjector;
import kr.co.braterex.gachinet2.presentations.intro.IntroActivity_GeneratedInjector;
import kr.co.braterex.twice.hilt.TokenEntryPoint;
import kr.co.braterex.twice.ui.dialog.AnnounceDialogFragment_GeneratedInjector;
import kr.co.braterex.twice.ui.live.LiveActivity_GeneratedInjector;
import kr.co.braterex.twice.ui.live.chat.LiveChatFragment_GeneratedInjector;
import kr.co.braterex.twice.ui.live.chat.report.TwiceChatActionDialogFragment_GeneratedInjector;
import kr.co.braterex.twice.ui.live.chat.report.TwiceChatBlockDialogFragment_GeneratedInjector;
import kr.co.braterex.twice.ui.live.chat.report.TwiceChatReportDialogFragment_GeneratedInjector;
import kr.co.braterex.twice.ui.live.player.LivePlayerFragment_GeneratedInjector;
import kr.co.braterex.twice.ui.live.service.LiveService_GeneratedInjector;
import kr.co.braterex.twice.ui.vod.TwiceVodActivity_GeneratedInjector;
import kr.co.braterex.twice.ui.vod.player.VodPlayerFragment_GeneratedInjector;
import kr.co.braterex.twice.ui.vod.service.VodService_GeneratedInjector;
import kr.co.braterex.twice.ui.vod.setting.VodSettingFragment_GeneratedInjector;

public final class GachinetApplication_HiltComponents {
  /**
   * The constructor is private so the holder is never instantiated; it only groups the nested
   * component and module types.
   */
  private GachinetApplication_HiltComponents() {
  }

  /**
   * Child of ActivityRetainedC through ActivityCBuilderModule; its own modules make FragmentC and
   * ViewC its children. Each *_GeneratedInjector it implements adds the inject method for one
   * activity, here seven of them from MainActivity to TwiceVodActivity, so a new activity needs
   * its injector interface added here.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent, MainActivity_GeneratedInjector, LandscapeChartActivity_GeneratedInjector, FavoriteEditActivity_GeneratedInjector, SearchActivity_GeneratedInjector, IntroActivity_GeneratedInjector, LiveActivity_GeneratedInjector, TwiceVodActivity_GeneratedInjector {
    // Dagger implements this builder, and ActivityCBuilderModule binds it to
    // ActivityComponentBuilder, so code asking for the generic type receives this one.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {}
  }

  /**
   * Sits between SingletonC and the per-activity components. Because ActivityC and ViewModelC are
   * both its children, an activity's component and its view-model component built from the same
   * instance share its bindings, while neither sees the other's.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements
      ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {}
  }

  /**
   * Child of SingletonC through ServiceCBuilderModule. It lists no modules, so it adds no bindings
   * beyond its ancestors'; its only added members are the inject methods for LiveService and
   * VodService.
   */
  @Subcomponent
  public abstract static class ServiceC implements
      ServiceComponent, GeneratedComponent, LiveService_GeneratedInjector, VodService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {}
  }

  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MasterDatabaseModule.class
      }
  )
  public abstract static class SingletonC implements
      MasterDownloader.MasterDatabaseEntryPoint,
      StockMarketEntryPoint,
      StockMarketEventBusEntryPoint,
      StockMasterDaoEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, GachinetApplication_GeneratedInjector, TokenEntryPoint {
  }

  /**
   * Child of ActivityRetainedC, not ActivityC, so its graph holds retained and singleton bindings
   * but none of an activity's. Its one module is its only source of bindings beyond those it
   * inherits.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {}
  }

  /**
   * Child of ActivityC with no modules or injectors, so it holds only what it inherits from
   * ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {}
  }

  /**
   * Child of ActivityC, so the sixteen fragments whose injectors it implements can use activity,
   * retained and singleton bindings. Its module makes ViewWithFragmentC its only child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent, ChartDetailFragment_GeneratedInjector, ChartFragment_GeneratedInjector, ChartGeneralFragment_GeneratedInjector, ChartHistoryCatchFragment_GeneratedInjector, ExplorationFragment_GeneratedInjector, ExplorationSoarFragment_GeneratedInjector, ExplorationStarFragment_GeneratedInjector, FavoriteFragment_GeneratedInjector, AnnounceDialogFragment_GeneratedInjector, LiveChatFragment_GeneratedInjector, TwiceChatActionDialogFragment_GeneratedInjector, TwiceChatBlockDialogFragment_GeneratedInjector, TwiceChatReportDialogFragment_GeneratedInjector, LivePlayerFragment_GeneratedInjector, VodPlayerFragment_GeneratedInjector, VodSettingFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {}
  }

  /**
   * Hangs off FragmentC, unlike ViewC, which hangs off ActivityC, so a view built here also
   * inherits fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {}
  }

  /**
   * Listed only by FragmentC, which makes ViewWithFragmentC its child; moving this module into
   * another component's list would move the subcomponent under that component. The same pattern
   * repeats in each builder module below.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed by ActivityC, so FragmentC can only be built inside an activity's graph.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, not ActivityC, which keeps ViewModelC out of activity scope.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed by SingletonC, so ActivityRetainedC is the top step on the path to every activity,
   * fragment and view component.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed by SingletonC, so services reach singleton bindings directly, without any activity
   * component in between.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
