/*
 * Bundles many unrelated deferred computations behind one no-argument function: the constructor
 * captures a kind code and two untyped arguments, and invoke switches on kind to cast those
 * arguments and run the matching body. Kinds that yield a type, a side effect or a list are
 * forwarded to computeType, runAction or computeList, which switch on the same kind again, so a
 * kind has to be routed to the helper whose switch handles it. Side-effect kinds return
 * UnitValue.INSTANCE, and the other kinds return the value they compute. Because both arguments
 * are plain Objects, a kind paired with arguments of the wrong types fails only at run time with a
 * ClassCastException.
 */
package app.datastore;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.k0_2;
import androidx.fragment.app.p1_2;
import androidx.fragment.app.r1_2;

import annotated.AnnotationSet;

import annotations.AnnotationLambdas;

import builtins.ResolverCache;
import builtins.SignaturePropagation;
import builtins.TypeReference;

import checker.CapturedSupertypes;
import checker.RefinerDefaults;
import checker.TypeChecker;
import checker.TypeRefiner;

import checks.Checks;

import collections.CollectionOps;
import collections.EmptyItemList;
import collections.EmptyItemSet;

import constraints.ConstraintController;
import constraints.ConstraintListener;

import context.ResolveContext;

import core.FailureException;
import core.LazyMode;
import core.LazyValue;
import core.UnitValue;

import deserialization.AnnotationLoader;
import deserialization.DeserializationParts;
import deserialization.ErrorSink;
import deserialization.MemberLoader;

import descriptors.AnnotatedModel;
import descriptors.ClassModel;
import descriptors.DeclarationModel;
import descriptors.FunctionModel;
import descriptors.ModalityKind;
import descriptors.ModuleModel;
import descriptors.PartProvider;

import finder.ClassLookup;

import function.NoArgFunction;

import helpers.CommonOps;

import http2.Connection;
import http2.DataStream;
import http2.ErrorKind;
import http2.PeerSettings;

import impl.ClassModelImpl;
import impl.ModuleImpl;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javacomponents.ComponentSettings;
import javacomponents.PackageResolver;
import javacomponents.ResolverParts;
import javacomponents.SourceFactory;
import javacomponents.TypeParameterResolver;

import javamodel.AnnotationTypeQualifiers;
import javamodel.JavaModuleResolver;
import javamodel.QualifierDefaults;
import javamodel.TypeEnhancement;

import javatypes.JavaPackageModel;

import jvmbuiltins.BuiltInsCustomizer;
import jvmbuiltins.JvmBuiltInsModel;
import jvmbuiltins.SyntheticClassFactory;
import jvmbuiltins.SyntheticMemberScope;

import lambda.BaseLambda;
import lambda.ValueHolder;

import lazyjava.LazyJavaClass;
import lazyjava.LazyJavaPackage;
import lazyjava.LazyPackageScope;

import loading.BinaryClassFinder;
import loading.ClassNameResolver;
import loading.DeserializedPackages;
import loading.ModuleResolver;

import lookup.LookupTracker;

import metadata.PropertyMessage;
import metadata.TypeMessage;

import names.Identifier;
import names.QualifiedName;

import nametables.NameTable;

import overlay.HideTask;
import overlay.OverlayHost;
import overlay.ViewHolderRef;

import pairs.ValuePair;

import platform.PlatformLog;

import reflect.PropertyRef;
import reflect.TypeArgument;
import reflect.Variance;

import reflectbase.BuiltInsModel;
import reflectbase.ReflectionTypes;

import refinement.RefinerSettings;

import runtime.ArgumentTypeTask;
import runtime.DeclarationContainer;
import runtime.DescriptorLambdas;
import runtime.FunctionRef;
import runtime.ReflectType;
import runtime.SignatureMapper;
import runtime.TypeArgumentsTask;

import serialized.DeserializedTypeParam;

import signatures.SamSupport;

import sizes.CollectionSizes;

import sources.PropertyInitializer;

import storage.LockBasedStore;

import structure.JavaClassModel;

import support.CheckerSettings;

import tasks.MissingClasses;

import text.TextOps;

import tracking.StateTracker;

import typemodel.TypeMarker;

import types.DeferredType;
import types.SimpleTypeModel;
import types.SupertypeOwner;
import types.SupertypeSet;
import types.TypeArgumentModel;
import types.TypeModel;
import types.UnwrappedTypeModel;

/** Several lambda bodies in one class; {@code kind} selects the body that runs. */
public final class DispatchTask extends BaseLambda implements NoArgFunction {
    /**
     * Chooses the body in invoke and in the helper it forwards to; values with no explicit case,
     * such as 12 or 24, end in runAction's default branch, which treats the arguments as an HTTP/2
     * connection and a stream.
     */
    public final int kind;
    /**
     * Input for the selected body, whose type depends on kind; for kind 0 it is a Context and for
     * kind 5 a FunctionRef.
     */
    public final Object firstArg;
    /**
     * Second input, also typed by kind; for kind 0 it is the PreferencesDelegate that supplies the
     * store name.
     */
    public final Object secondArg;

    public DispatchTask(int kind, Object firstArg, Object secondArg) {
        // Declares arity zero to BaseLambda, which matches the NoArgFunction contract of invoke.
        super(0);
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        // Returned by every side-effect kind, so those kinds still satisfy the Object-returning
        // invoke.
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                // Kind 0 computes the file that backs a preferences store from the application
                // context and the delegate's name.
                Context applicationContext = (Context) firstArg;
                Checks.valueNotNull(applicationContext, "applicationContext");
                PreferencesDelegate preferencesDelegate = (PreferencesDelegate) secondArg;
                String fileName = preferencesDelegate.name;
                Checks.paramNotNull(fileName, "name");
                // The suffix is added to the name as given; for a name of "settings" the result is
                // files/datastore/settings.preferences_pb under the app's files directory.
                String preferencesFileName = fileName + ".preferences_pb";
                Checks.paramNotNull(preferencesFileName, "fileName");
                // Resolving through getApplicationContext means any Context of the same app maps a
                // given name to the same file.
                return new File(applicationContext.getApplicationContext().getFilesDir(), "datastore/" + preferencesFileName);
            }
            // Kinds 1 to 4 only perform side effects, and their bodies live in runAction.
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5: {
                // Kind 5 looks up one function or constructor in a declaration container by its
                // name and its exact JVM signature.
                FunctionRef function = (FunctionRef) firstArg;
                DeclarationContainer container = function.container;
                String name = (String) secondArg;
                // Dereferences the container, so a null container fails here with a
                // NullPointerException before the lookup starts.
                container.getClass();
                Checks.paramNotNull(name, "name");
                String signature = function.signature;
                Checks.paramNotNull(signature, "signature");
                // The name "<init>" selects the container's constructors, and any other name
                // selects the functions registered under that identifier.
                Iterable candidates = Checks.equal(name, "<init>")
                    ? (Collection) CollectionOps.toList((Iterable) container.constructors())
                    : container.functionsNamed(Identifier.of(name));
                ArrayList matching = new ArrayList<>();
                for (Object candidate : candidates) {
                    // A candidate is kept only when its mapped JVM signature text equals the
                    // requested signature character for character.
                    if (Checks.equal(SignatureMapper.mapSignature((FunctionModel) candidate).signatureText(), signature)) {
                        matching.add(candidate);
                    }
                }
                // Both zero matches and several matches are errors; the message lists every
                // candidate, not just the matches, one per line, or reports that no members were
                // found when the candidate list is empty.
                if (matching.size() != 1) {
                    String others = CollectionOps.joinToString(candidates, "\n", null, null, DescriptorLambdas.RENDER, 30);
                    String message = TextOps.builder("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                            .append(container).append(':')
                            .append(others.length() == 0 ? " no members found" : "\n".concat(others)).toString();
                    throw new FailureException(message, 2);
                }
                // Exactly one match remains at this point, so single cannot fail here.
                return (FunctionModel) CollectionOps.single(matching);
            }
            // Kind 6 converts type arguments in computeList.
            case 6:
                return computeList();
            case 7: {
                // Kind 7 renders an annotation as text: an "@", then the annotation's canonical
                // class name, then its entries joined with ", " inside parentheses, each entry
                // formatted by ENTRY_TEXT.
                Class annotationType = (Class) firstArg;
                Map entries = (Map) secondArg;
                StringBuilder sb = new StringBuilder();
                sb.append('@');
                // getCanonicalName is used rather than getName, so a nested annotation prints with
                // dots and not with "$".
                sb.append(annotationType.getCanonicalName());
                CollectionOps.joinTo(entries.entrySet(), sb, ", ", "(", ")", AnnotationLambdas.ENTRY_TEXT, 48);
                String result = sb.toString();
                Checks.valueNotNull(result, "StringBuilder().apply(builderAction).toString()");
                return result;
            }
            case 8: {
                // Kind 8 builds an abstract synthetic class named CLASS_NAME inside the
                // declaration that the factory's containerProvider returns for its module, with
                // the module's built-in any type as its only supertype.
                SyntheticClassFactory factory = (SyntheticClassFactory) firstArg;
                DeclarationModel classDescriptor = (DeclarationModel) factory.containerProvider.invoke(factory.module);
                Identifier className = SyntheticClassFactory.CLASS_NAME;
                ModalityKind modality = ModalityKind.ABSTRACT;
                Collection supertypes = CommonOps.singleton(factory.module.builtIns().anyType());
                LockBasedStore storageManager = (LockBasedStore) secondArg;
                ClassModelImpl classImpl = new ClassModelImpl(
                    classDescriptor,
                    className,
                    modality,
                    2,
                    supertypes,
                    storageManager
                );
                // The class receives a SyntheticMemberScope backed by the same storage manager,
                // plus an empty set and null, before it is handed out, so callers never see it
                // uninitialized.
                classImpl.initialize(new SyntheticMemberScope(storageManager, classImpl), EmptyItemSet.INSTANCE, null);
                return classImpl;
            }
            case 9: {
                // Kind 9 creates a BuiltInsCustomizer for the built-ins module, using the storage
                // manager passed as the second argument.
                Object properties = BuiltInsCustomizer.PROPERTIES;
                BuiltInsModel builtIns = (JvmBuiltInsModel) firstArg;
                ModuleImpl builtInsModule = builtIns.builtInsModule();
                // The built-ins module has to be set already; a null module fails here rather than
                // later inside the customizer.
                Checks.valueNotNull(builtInsModule, "builtInsModule");
                LockBasedStore storageManager = (LockBasedStore) secondArg;
                r1_2 settingsTask = new r1_2(22, builtIns);
                return new BuiltInsCustomizer(builtInsModule, storageManager, settingsTask);
            }
            // Kinds 10 and 13 both produce a type through computeType, which tells them apart by
            // kind.
            case 10:
                return computeType();
            case 11: {
                // Kind 11 creates a fresh LazyJavaClass for the same Java class and containing
                // declaration, using copied components and context, with the second argument as
                // the outer class.
                LazyJavaClass lazyClass = (LazyJavaClass) firstArg;
                ClassModel outerClass = (ClassModel) secondArg;
                lazyClass.getClass();
                ResolveContext context = lazyClass.context;
                ResolverParts parts = (ResolverParts) context.components;
                // Dereferences the components so that a null value fails here, before any of its
                // fields are read.
                parts.getClass();
                JavaModuleResolver javaModuleResolver = parts.javaModuleResolver;
                ClassNameResolver classNameResolver = parts.classNameResolver;
                LockBasedStore storageManager = parts.storageManager;
                ClassLookup classFinder = parts.classFinder;
                BinaryClassFinder binaryClassFinder = parts.binaryClassFinder;
                DeserializedPackages deserializedPackages = parts.deserializedPackages;
                SignaturePropagation signaturePropagation = parts.signaturePropagation;
                ErrorSink errorSink = parts.errorSink;
                ResolverCache resolverCache = parts.resolverCache;
                PropertyInitializer propertyInitializer = parts.propertyInitializer;
                SamSupport samSupport = parts.samSupport;
                SourceFactory sourceFactory = parts.sourceFactory;
                ModuleResolver moduleResolver = parts.moduleResolver;
                PartProvider partProvider = parts.partProvider;
                LookupTracker lookupTracker = parts.lookupTracker;
                ModuleModel module = parts.module;
                ReflectionTypes reflectionTypes = parts.reflectionTypes;
                AnnotationTypeQualifiers typeQualifiers = parts.typeQualifiers;
                CheckerSettings checkerSettings = parts.checkerSettings;
                TypeEnhancement typeEnhancement = parts.typeEnhancement;
                ComponentSettings settings = parts.settings;
                TypeChecker typeChecker = parts.typeChecker;
                // Rebuilds ResolverParts field by field; the constructor takes the two resolvers
                // last, in a different order from the reads above, so the argument order has to
                // follow the constructor whenever fields are added or removed.
                ResolverParts copiedParts = new ResolverParts(storageManager, classFinder, binaryClassFinder,
                        deserializedPackages, signaturePropagation, errorSink, resolverCache, propertyInitializer,
                        samSupport, sourceFactory, moduleResolver, partProvider, lookupTracker, module, reflectionTypes,
                        typeQualifiers, checkerSettings, typeEnhancement, settings, typeChecker, javaModuleResolver,
                        classNameResolver);
                TypeParameterResolver typeParameterResolver = (TypeParameterResolver) context.typeParameterResolver;
                LazyValue lazyDefaults = (LazyValue) context.lazyDefaults;
                // The copied context keeps the original type parameter resolver and lazy defaults;
                // only the components object is new.
                ResolveContext copiedContext = new ResolveContext(copiedParts, typeParameterResolver, lazyDefaults);
                DeclarationModel containingDeclaration = lazyClass.containingDeclaration();
                // A class without a containing declaration fails here rather than inside the
                // LazyJavaClass constructor.
                Checks.valueNotNull(containingDeclaration, "containingDeclaration");
                JavaClassModel javaClass = lazyClass.javaClass;
                return new LazyJavaClass(copiedContext, containingDeclaration, javaClass, outerClass);
            }
            case 13:
                return computeType();
            case 14: {
                // Kind 14 resolves qualifier defaults for a context extended by the annotations of
                // an annotated model given as the second argument.
                QualifierDefaults qualifiers;
                switch (kind) {
                    case 14: {
                        ResolveContext context = (ResolveContext) firstArg;
                        AnnotationSet additionalAnnotations = ((AnnotatedModel) secondArg).annotations();
                        Checks.paramNotNull(context, "<this>");
                        Checks.paramNotNull(additionalAnnotations, "additionalAnnotations");
                        // getValue forces the context's lazily computed qualifiers, which
                        // typeQualifiers then combines with the extra annotations.
                        qualifiers = ((ResolverParts) context.components).typeQualifiers.resolve(
                                (QualifierDefaults) ((LazyValue) context.lazyQualifiers).getValue(), additionalAnnotations);
                        break;
                    }
                    default: {
                        ResolveContext context = (ResolveContext) firstArg;
                        AnnotationSet additionalAnnotations = (AnnotationSet) secondArg;
                        Checks.paramNotNull(context, "<this>");
                        Checks.paramNotNull(additionalAnnotations, "additionalAnnotations");
                        qualifiers = ((ResolverParts) context.components).typeQualifiers.resolve(
                                (QualifierDefaults) ((LazyValue) context.lazyQualifiers).getValue(), additionalAnnotations);
                        break;
                    }
                }
                return qualifiers;
            }
            case 15: {
                // Kind 15 does the same resolution, but receives the extra AnnotationSet itself
                // instead of reading it from an annotated model.
                QualifierDefaults qualifiers;
                switch (kind) {
                    case 14: {
                        ResolveContext context = (ResolveContext) firstArg;
                        AnnotationSet additionalAnnotations = ((AnnotatedModel) secondArg).annotations();
                        Checks.paramNotNull(context, "<this>");
                        Checks.paramNotNull(additionalAnnotations, "additionalAnnotations");
                        qualifiers = ((ResolverParts) context.components).typeQualifiers.resolve(
                                (QualifierDefaults) ((LazyValue) context.lazyQualifiers).getValue(), additionalAnnotations);
                        break;
                    }
                    default: {
                        ResolveContext context = (ResolveContext) firstArg;
                        AnnotationSet additionalAnnotations = (AnnotationSet) secondArg;
                        Checks.paramNotNull(context, "<this>");
                        Checks.paramNotNull(additionalAnnotations, "additionalAnnotations");
                        qualifiers = ((ResolverParts) context.components).typeQualifiers.resolve(
                                (QualifierDefaults) ((LazyValue) context.lazyQualifiers).getValue(), additionalAnnotations);
                        break;
                    }
                }
                return qualifiers;
            }
            case 16: {
                // Kind 16 creates a lazy Java package model bound to the package resolver's
                // context.
                Object companion = LazyJavaPackage.COMPANION;
                ResolveContext context = ((PackageResolver) firstArg).context;
                JavaPackageModel javaPackage = (JavaPackageModel) secondArg;
                return new LazyJavaPackage(context, javaPackage);
            }
            case 17: {
                // Kind 17 checks that the class finder and the owning package's qualified name are
                // present, then yields null as its result.
                ClassLookup classFinder = ((ResolverParts) ((ResolveContext) firstArg).components).classFinder;
                QualifiedName packageFqName = ((LazyPackageScope) secondArg).owner.fqName;
                classFinder.getClass();
                Checks.paramNotNull(packageFqName, "packageFqName");
                return null;
            }
            case 18:
                return computeList();
            case 19:
                return computeList();
            case 20:
                return computeList();
            case 21:
                // Kind 21 invokes the deferred type's source each time it runs and refines the
                // resulting type with the given refiner.
                return ((TypeRefiner) firstArg).refineType((TypeMarker) ((DeferredType) secondArg).source.invoke());
            case 22:
                // Kind 22 refines captured supertypes in computeList's default branch.
                return computeList();
            case 23:
                // Kind 23 delivers peer settings to the connection listener through runAction.
                runAction();
                return unit;
            default:
                // Any kind without its own case above reaches runAction's default branch, which
                // notifies the connection listener about a new stream.
                runAction();
                return unit;
        }
    }

    /**
     * Kind 10 resolves the synthetic class by CLASS_ID in the customizer's module and supplies a
     * MissingClasses fallback built from the storage manager; every other kind, which is 13 when
     * called from invoke, looks up a built-in class by its fully qualified name and returns that
     * class's default type.
     */
    public final SimpleTypeModel computeType() {
        switch (kind) {
            case 10: {
                BuiltInsCustomizer customizer = (BuiltInsCustomizer) firstArg;
                PropertyRef[] properties = BuiltInsCustomizer.PROPERTIES;
                ModuleModel module = customizer.settings().module;
                SyntheticClassFactory.COMPANION.getClass();
                return CommonOps.resolveClass(module, SyntheticClassFactory.CLASS_ID,
                        new MissingClasses((LockBasedStore) secondArg, customizer.settings().module)).defaultType();
            }
            default: {
                SimpleTypeModel type = ((ResolveContext) firstArg).module().builtIns()
                        .classByName(((TypeReference) secondArg).fqName).defaultType();
                // A null default type for the built-in class fails here, and the message names the
                // lookup expression.
                Checks.valueNotNull(type, "c.module.builtIns.getBui\u2026qName(fqName).defaultType");
                return type;
            }
        }
    }

    /**
     * Holds the side-effect bodies for kinds 1 to 4, kind 23 and the default; none of them returns
     * a value, and invoke supplies UnitValue afterwards.
     */
    public final void runAction() {
        switch (kind) {
            case 1: {
                // Priority 2 is Log.VERBOSE, so the message is written only when the
                // FragmentManager tag allows verbose output.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Animating to start");
                }
                androidx.fragment.app.o_2 animatorInfo = (androidx.fragment.app.o_2) firstArg;
                p1_2 animationInfo = animatorInfo.f;
                Object animatorSet = animatorInfo.p;
                Checks.notNull(animatorSet);
                ViewGroup container = (ViewGroup) secondArg;
                animationInfo.d(new androidx.activity.q_2(19, animatorInfo, container), animatorSet);
                return;
            }
            case 2: {
                // Kind 2 unregisters a constraint listener from the controller's state tracker.
                StateTracker tracker = ((ConstraintController) firstArg).tracker;
                ConstraintListener listener = (ConstraintListener) secondArg;
                tracker.getClass();
                Checks.paramNotNull(listener, "listener");
                // Holding tracker.lock keeps the removal and the emptiness check together, so code
                // that also synchronizes on this lock cannot add a listener between them.
                synchronized (tracker.lock) {
                    // Tracking stops only when this listener was actually present and its removal
                    // left no listeners, so removing an unknown listener never stops a tracker.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                return;
            }
            case 3: {
                // Kind 3 hides the overlay host's view when both the host and its view are still
                // non-null; otherwise it does nothing.
                OverlayHost feature = (OverlayHost) ((HideTask) firstArg).viewRef.get();
                if (feature != null) {
                    View view = feature.view;
                    if (view != null) {
                        // 8 is View.GONE, so the view gives up its layout space instead of only
                        // turning invisible.
                        view.setVisibility(8);
                    }
                }
                return;
            }
            case 4: {
                // Kind 4 hides the view held by a WeakReference; once the view has been collected,
                // get returns null and nothing happens.
                View view = (View) ((WeakReference) ((ViewHolderRef) firstArg).reference).get();
                if (view != null) {
                    view.setVisibility(8);
                }
                return;
            }
            case 23: {
                // Kind 23 passes the PeerSettings held in the ValueHolder to the connection's
                // listener along with the connection itself.
                Connection connection = (Connection) firstArg;
                connection.listener.onSettings(connection, (PeerSettings) ((ValueHolder) secondArg).value);
                return;
            }
            // The default branch hands a new stream to the connection listener; an IOException
            // from the listener is logged with the connection's name, and the stream is then
            // closed with PROTOCOL_ERROR.
            default:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Connection) firstArg).listener.onStream((DataStream) secondArg);
                } catch (IOException e) {
                    PlatformLog unused = PlatformLog.INSTANCE;
                    PlatformLog platform = PlatformLog.INSTANCE;
                    String message = Checks.concat(((Connection) firstArg).connectionName, "Http2Connection.Listener failure for ");
                    platform.getClass();
                    PlatformLog.log(4, message, e);
                    DataStream stream = (DataStream) secondArg;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Any IOException thrown while closing is swallowed, so a failing listener
                        // does not propagate out of invoke.
                        stream.close(ErrorKind.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {}
                }
                return;
        }
    }

    /**
     * Holds the list-producing bodies; list starts as the shared empty list and is returned
     * unchanged when kind 6 finds no type arguments.
     */
    public final List computeList() {
        List list = EmptyItemList.INSTANCE;
        switch (kind) {
            case 6: {
                // Kind 6 turns each of the owner type's arguments into a reflection TypeArgument,
                // keeping the arguments' order and position.
                ReflectType ownerType = (ReflectType) firstArg;
                List arguments = ownerType.type.arguments();
                if (!arguments.isEmpty()) {
                    // One parameterized-type holder is created per call and shared by every
                    // argument's Java-type task.
                    LazyValue parameterizedType = k0_2.E(LazyMode.PUBLICATION, new TypeArgumentsTask(ownerType, 0));
                    Iterable iterable = arguments;
                    NoArgFunction computeJavaType = (NoArgFunction) secondArg;
                    // The estimate only presizes the ArrayList; projections still grow if the
                    // iterable holds more elements.
                    int size = CollectionSizes.estimate(iterable);
                    ArrayList projections = new ArrayList<>(size);
                    int index = 0;
                    for (Object item : iterable) {
                        int nextIndex = index + 1;
                        // index counts up from 0, so a negative value can only mean the int
                        // wrapped past Integer.MAX_VALUE, which is reported as an index overflow.
                        if (index < 0) {
                            CommonOps.indexOverflow();
                            throw null;
                        }
                        TypeArgumentModel argument = (TypeArgumentModel) item;
                        TypeArgument projection;
                        if (argument.isStar()) {
                            // A star projection maps to the shared STAR constant and carries no
                            // type.
                            projection = TypeArgument.STAR;
                        } else {
                            Object companion = ReflectType.COMPANION;
                            TypeModel type = argument.getType();
                            Checks.valueNotNull(type, "typeProjection.type");
                            // Each argument gets its own Java-type task, bound to its index, only
                            // when a computeJavaType function was captured; otherwise javaType is
                            // null.
                            ArgumentTypeTask javaType = computeJavaType == null ? null : new ArgumentTypeTask(ownerType, index, parameterizedType, 0);
                            ReflectType argumentType = new ReflectType(type, javaType);
                            // Variance ordinals map as 0 to INVARIANT, 1 to IN and 2 to OUT, and
                            // any other ordinal throws; for example, an argument with ordinal 1
                            // becomes TypeArgument(IN, argumentType).
                            int ordinal = argument.variance().ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new androidx.fragment.app.b0_2(10, 0);
                                    }
                                    Object star = TypeArgument.STAR;
                                    Variance variance = Variance.OUT;
                                    projection = new TypeArgument(variance, argumentType);
                                } else {
                                    Object star = TypeArgument.STAR;
                                    Variance variance = Variance.IN;
                                    projection = new TypeArgument(variance, argumentType);
                                }
                            } else {
                                Object star = TypeArgument.STAR;
                                Variance variance = Variance.INVARIANT;
                                projection = new TypeArgument(variance, argumentType);
                            }
                        }
                        projections.add(projection);
                        index = nextIndex;
                    }
                    list = projections;
                }
                return list;
            }
            case 18: {
                // Kind 18 loads a property's annotations using the member loader's context pair,
                // whose first element holds the deserialization parts and whose second holds the
                // name table.
                ValuePair pair = ((MemberLoader) firstArg).context;
                return ((DeserializationParts) pair.first).annotationLoader.loadPropertyAnnotations(
                    (PropertyMessage) secondArg,
                    (NameTable) pair.second);
            }
            case 19: {
                // Kind 19 loads the annotations of a type used in a type parameter, using that
                // parameter's proto, and copies them into a list.
                DeserializedTypeParam typeParam = (DeserializedTypeParam) firstArg;
                AnnotationLoader loader = ((DeserializationParts) typeParam.context.first).annotationLoader;
                TypeMessage type = (TypeMessage) secondArg;
                return CollectionOps.toList((Iterable) loader.loadTypeAnnotations(typeParam.proto, type));
            }
            case 20: {
                ((SupertypeOwner) firstArg).getClass();
                Iterable iterable = (Iterable) ((SupertypeSet) secondArg).supertypes();
                RefinerSettings refinerSettings = RefinerDefaults.DEFAULT;
                Checks.paramNotNull(refinerSettings, "<this>");
                Checks.paramNotNull(iterable, "types");
                // Copying hands the caller a new list sized from the source, rather than the
                // collection that supertypes returned.
                int size = CollectionSizes.estimate(iterable);
                ArrayList refined = new ArrayList<>(size);
                Iterator it = iterable.iterator();
                // The default refiner leaves each type as it is.
                while (it.hasNext()) {
                    TypeModel target = (TypeModel) it.next();
                    refined.add(target);
                }
                return refined;
            }
            default: {
                // Kind 22 lands here; getValue forces the captured supertypes, and a null value
                // falls back to the empty list, which gives an empty result.
                List value = (List) ((CapturedSupertypes) firstArg).supertypes.getValue();
                Iterable iterable = value != null ? value : list;
                TypeRefiner refiner = (TypeRefiner) secondArg;
                int size = CollectionSizes.estimate(iterable);
                ArrayList refined = new ArrayList<>(size);
                for (UnwrappedTypeModel type : (Iterable<UnwrappedTypeModel>) iterable) {
                    // Each supertype is refined on its own, and the results keep the input order.
                    refined.add(type.refine(refiner));
                }
                return refined;
            }
        }
    }
}
