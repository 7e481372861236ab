package com.selrilia.supersol;

import dagger.Module;

import unnamed.SuperSolComponents;

/**
 * The names under which unnamed.SuperSolComponents' module lists reach its subcomponents and their builder-binding
 * modules: each XC is that file's XSubcomponent, each XCBuilderModule its XBindingModule. unnamed.ComponentBuilder
 * implements the components.
 */
public final class SuperSolApp_HiltComponents {
  private SuperSolApp_HiltComponents() {
  }

  @Module(includes = SuperSolComponents.ActivityRetainedBindingModule.class)
  public interface ActivityRetainedCBuilderModule {
  }

  public abstract static class ActivityRetainedC extends SuperSolComponents.ActivityRetainedSubcomponent {
  }

  @Module(includes = SuperSolComponents.ActivityBindingModule.class)
  public interface ActivityCBuilderModule {
  }

  public abstract static class ActivityC extends SuperSolComponents.ActivitySubcomponent {
  }

  @Module(includes = SuperSolComponents.ViewModelBindingModule.class)
  public interface ViewModelCBuilderModule {
  }

  public abstract static class ViewModelC extends SuperSolComponents.ViewModelSubcomponent {
  }

  @Module(includes = SuperSolComponents.FragmentBindingModule.class)
  public interface FragmentCBuilderModule {
  }

  public abstract static class FragmentC extends SuperSolComponents.FragmentSubcomponent {
  }

  @Module(includes = SuperSolComponents.ViewBindingModule.class)
  public interface ViewCBuilderModule {
  }

  public abstract static class ViewC extends SuperSolComponents.ViewSubcomponent {
  }

  @Module(includes = SuperSolComponents.ViewWithFragmentBindingModule.class)
  public interface ViewWithFragmentCBuilderModule {
  }

  public abstract static class ViewWithFragmentC extends SuperSolComponents.ViewWithFragmentSubcomponent {
  }

  @Module(includes = SuperSolComponents.ServiceBindingModule.class)
  public interface ServiceCBuilderModule {
  }

  public abstract static class ServiceC extends SuperSolComponents.ServiceSubcomponent {
  }
}
