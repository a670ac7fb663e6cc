/*
 * Exposes a fixed set of named string lookups as static methods, each of which passes one constant
 * 32-character lowercase hexadecimal key to CipherCore.getString and returns that result
 * unchanged. The class holds no fields and keeps nothing between calls, so every call reaches
 * CipherCore again, and any exception thrown there surfaces at the caller. Callers use the class
 * only statically, because its constructor throws. Methods are declared in ASCII order of their
 * names, with uppercase initials first, so numbered names follow string order rather than numeric
 * order.
 */
package net.idik.lib.cipher.so;

public final class CipherClient {
    /**
     * Private and always throwing, so no instance can exist; a reflective Constructor.newInstance
     * call receives the IllegalAccessException wrapped in an InvocationTargetException.
     */
    private CipherClient() throws IllegalAccessException {
        throw new IllegalAccessException();
    }
    /**
     * Names with an uppercase initial sort ahead of every lowercase name, because A to Z occupy
     * 0x41 to 0x5A and lowercase letters start at 0x61, so these twelve methods come before
     * acvFilter.
     */
    public static final String ApplovinMaxBanner() {
        return CipherCore.getString("82709517655db63a3ca4ac16bb339366");
    }
    /**
     * The method name only labels the call: the result depends solely on the key literal, so
     * renaming a method leaves its returned value as is, while editing the literal changes it.
     */
    public static final String ApplovinMaxNativeAd() {
        return CipherCore.getString("90d4ec1e9ed9b0835116d0ce36501066");
    }
    /**
     * No check or fallback sits between CipherCore.getString and the caller, so whatever it
     * returns for this key is handed back exactly as received.
     */
    public static final String CategoryInterstitial() {
        return CipherCore.getString("a19cbcb28e95dc4b6db37c7fe981e7a0");
    }
    public static final String InterstitialDefault() {
        return CipherCore.getString("f1e04bdf452dabe049f91c94d27ba202");
    }
    /**
     * The five Native methods stay together and sort by their sixth character: B, P, R, S and W,
     * in that order.
     */
    public static final String NativeBottomBanner() {
        return CipherCore.getString("e5e96686b313fa2a99be1d85bc9cf83d");
    }
    public static final String NativeProcessing() {
        return CipherCore.getString("8f9dce1944bdbf0a8816a55ebdd4ec91");
    }
    public static final String NativeRecyler() {
        return CipherCore.getString("e55940826904806f37a3e4f6f3086c15");
    }
    public static final String NativeShare() {
        return CipherCore.getString("2a2ed174d980f41ab8f6182a37f50ba2");
    }
    public static final String NativeWebImage() {
        return CipherCore.getString("cd2fa3500a8ad9d34a46dc0105061821");
    }
    public static final String RewardedInterstitialAd() {
        return CipherCore.getString("d1b0c8a68a53fc711b47ac7f7cb4ccbc");
    }
    /**
     * UnityGameId precedes UnityInterstitialId because G (0x47) sorts below I (0x49) at the sixth
     * character.
     */
    public static final String UnityGameId() {
        return CipherCore.getString("360e21f1c2aafe7418b6461e49df6d44");
    }
    public static final String UnityInterstitialId() {
        return CipherCore.getString("ac8b717bf160ef7ae02d6899d2c50dee");
    }
    /**
     * First lowercase name. From here on, digits and uppercase letters inside a name sort before
     * lowercase letters at the same position.
     */
    public static final String acvFilter() {
        return CipherCore.getString("7826ea589206c0afcbe34e795da6a5a1");
    }
    public static final String adjusmentsPath() {
        return CipherCore.getString("96e881b7b7033a157b94d0a14b4258c4");
    }
    public static final String appOnAdId() {
        return CipherCore.getString("c1bcfa9e6ddef37aea6fcbb2fbe8d867");
    }
    public static final String basePath() {
        return CipherCore.getString("31d49c49ed395e3f1d81adcefbf53bde");
    }
    public static final String blender() {
        return CipherCore.getString("7c7cec5ba22a5060ddb343d3980ee278");
    }
    /**
     * blur2 through blur5 form one unbroken numbered run, and each has its own key literal.
     */
    public static final String blur2() {
        return CipherCore.getString("aaf678384788b1296dc98b4af034b866");
    }
    public static final String blur3() {
        return CipherCore.getString("ed1bb18981196a55244b11795db63011");
    }
    public static final String blur4() {
        return CipherCore.getString("5cc24a7e194ba60299892d637f6956cc");
    }
    public static final String blur5() {
        return CipherCore.getString("f819ae7eeddbd8b634e3d9697ea2b3a8");
    }
    /**
     * Like its neighbours, this method transforms nothing itself; all the work for its key happens
     * inside CipherCore.getString.
     */
    public static final String decryptValue() {
        return CipherCore.getString("6f9c9c8c5ef313f1a8be0eee313f8ed2");
    }
    public static final String descriptor1() {
        return CipherCore.getString("f3ffa82c33cd62b010e9e7e5ce253a13");
    }
    public static final String descriptor2() {
        return CipherCore.getString("946509dd4a6a4a441bb76a0aa43c54b7");
    }
    /**
     * descriptorValue1 sorts after descriptor2 because at the eleventh character the digit 2
     * (0x32) is below the letter V (0x56).
     */
    public static final String descriptorValue1() {
        return CipherCore.getString("b9af1cdd4f999a22b1998d6b0881c7f5");
    }
    public static final String descriptorValue2() {
        return CipherCore.getString("259da187bcc53cab454cdb91fdc788bd");
    }
    public static final String exploreMore() {
        return CipherCore.getString("41e5f6a0b9e0a5cbe5fbc1df4093f75e");
    }
    /**
     * filterZipPath precedes filtersBaseUrl because at the seventh character uppercase Z (0x5A) is
     * below lowercase s (0x73).
     */
    public static final String filterZipPath() {
        return CipherCore.getString("8ba5b448e16e19872e7eaac3461b0602");
    }
    public static final String filtersBaseUrl() {
        return CipherCore.getString("dc30fbf41a2bf6e517184426184584d1");
    }
    public static final String filtersPath() {
        return CipherCore.getString("42d9edb88a73630c3a69766be6132f52");
    }
    public static final String firebaseReference() {
        return CipherCore.getString("6650f24201e51e3fbc1f1cc53c0a0dd8");
    }
    /**
     * firebaseValue1 and firebaseValue2 come before firebasekey, since uppercase V (0x56) sorts
     * ahead of lowercase k (0x6B) at the ninth character.
     */
    public static final String firebaseValue1() {
        return CipherCore.getString("6ded44577f3bd0c6f7682e4924d47c62");
    }
    public static final String firebaseValue2() {
        return CipherCore.getString("139d893dc5a3c94c3b9df0cac6900a96");
    }
    public static final String firebasekey() {
        return CipherCore.getString("1abd3c04bf629f7b7815d35616e20fcd");
    }
    public static final String fitPath() {
        return CipherCore.getString("cb169aadf560e1f290eaaee61474fcda");
    }
    public static final String fontsZipPath() {
        return CipherCore.getString("631d668c086b6b0b455d664b511cc033");
    }
    /**
     * google1 to google6 have single-digit suffixes only, so their string order and numeric order
     * agree.
     */
    public static final String google1() {
        return CipherCore.getString("b2d63c3aeeec2884a48d4ae05472abdb");
    }
    public static final String google2() {
        return CipherCore.getString("c3ed85f04d2da2759718ffee1425478b");
    }
    public static final String google3() {
        return CipherCore.getString("9ffffebc4867312b3319f3b7a6b5c8d5");
    }
    public static final String google4() {
        return CipherCore.getString("582a7358c376e7a341e907139d7c7b4d");
    }
    public static final String google5() {
        return CipherCore.getString("1074cc18f484dc8102a2d6365dfc6dc5");
    }
    public static final String google6() {
        return CipherCore.getString("281cb947aaece0e312bf299604485639");
    }
    public static final String hexaBlur() {
        return CipherCore.getString("076803a05dc7f20e87ec1e8ba4655cb7");
    }
    /**
     * Because the class caches nothing, calling this method several times runs
     * CipherCore.getString with the same key each time.
     */
    public static final String licenseKey() {
        return CipherCore.getString("83c92997bf763c3a9771e6de2c448972");
    }
    /**
     * modelKey precedes modelSize since K (0x4B) is below S (0x53), and monthlyKey follows both
     * because d sorts before n at the third character.
     */
    public static final String modelKey() {
        return CipherCore.getString("3445154e7b05371e75d6fc5426685e0d");
    }
    public static final String modelSize() {
        return CipherCore.getString("245097bb321945e5aa393b335acd813f");
    }
    public static final String monthlyKey() {
        return CipherCore.getString("bbef0a22437d02c7ef1b121714c79a4b");
    }
    /**
     * name1 and name2 come before nativeAdId, since m (0x6D) sorts below t (0x74) at the third
     * character.
     */
    public static final String name1() {
        return CipherCore.getString("836db9ecc83d8397a5d0205eb8344d4c");
    }
    public static final String name2() {
        return CipherCore.getString("5a7fcd4f1c785c8ef4931a5a9c698ac0");
    }
    public static final String nativeAdId() {
        return CipherCore.getString("7c3653c9efe9f99c88b1a20a8d809e60");
    }
    public static final String onetapKey() {
        return CipherCore.getString("0ca441ef49b3838a441394e6ea5c1eec");
    }
    public static final String overlayPath() {
        return CipherCore.getString("887d39bcfef9aedfa722d1bed0494e36");
    }
    public static final String pixabayApi() {
        return CipherCore.getString("3eb00477eda2011a0d0b248a4d254b9d");
    }
    public static final String remoteKey() {
        return CipherCore.getString("7e60593effc8640e5a3db36ba64b6352");
    }
    public static final String rootAdress() {
        return CipherCore.getString("76ba52f5862ec3721f0fca1147088334");
    }
    public static final String stickerPath() {
        return CipherCore.getString("51a0d2963be191f4689918f170290630");
    }
    public static final String structureFilter() {
        return CipherCore.getString("873eceae895b9847d347793705fc76a7");
    }
    public static final String structurePath() {
        return CipherCore.getString("d70ef28ab02c48f16b23e0efc5dbbc8a");
    }
    public static final String textPath() {
        return CipherCore.getString("cbe3a26820c425efda86c5cebeb63cbe");
    }
    public static final String threedFilterShader() {
        return CipherCore.getString("3bb962760f3d5a284c563d0043f26d65");
    }
    /**
     * value1 through value48 follow string order, not numeric order: value1 is followed by value10
     * to value19, then value2, and so on.
     */
    public static final String value1() {
        return CipherCore.getString("9946687e5fa0dab5993ededddb398d2e");
    }
    public static final String value10() {
        return CipherCore.getString("21b3a4b7d7c7bf3336a12549c35e214d");
    }
    public static final String value11() {
        return CipherCore.getString("aa62d3c0d5a884bf8a627142641cfeff");
    }
    public static final String value12() {
        return CipherCore.getString("cad31200d39518e91cff903378295099");
    }
    public static final String value13() {
        return CipherCore.getString("abbe825e07bf08373f015a2cec5d1a9f");
    }
    public static final String value14() {
        return CipherCore.getString("3f33fc7abfdfa71c6fbb848b2d6f35ca");
    }
    public static final String value15() {
        return CipherCore.getString("7bc2acf844eb8a2aac6bab7b3b2397fa");
    }
    public static final String value16() {
        return CipherCore.getString("570579896a33b0e11099d1f298b8ab9d");
    }
    public static final String value17() {
        return CipherCore.getString("1d06d89ad18f88e88d40f850613d0936");
    }
    public static final String value18() {
        return CipherCore.getString("e6f642d4adcdfaaab7587b00d4709e19");
    }
    public static final String value19() {
        return CipherCore.getString("8fae5d1509615cc8b70848b90a27565e");
    }
    /**
     * value2 sits after value19 because the character 2 follows 1 at the sixth position, whatever
     * characters come after it.
     */
    public static final String value2() {
        return CipherCore.getString("f066ce9385512ee02afc6e14d627e9f2");
    }
    public static final String value20() {
        return CipherCore.getString("9e5b279c9dfccbaa15846722631665c5");
    }
    public static final String value21() {
        return CipherCore.getString("bbc1b95622db2daf82483c20d7ef3844");
    }
    public static final String value22() {
        return CipherCore.getString("75f9da53faf64f9244c6c24d4c344cf0");
    }
    public static final String value23() {
        return CipherCore.getString("7684886a83b360235752c6e4d26233df");
    }
    public static final String value24() {
        return CipherCore.getString("abe9b909b56c8b56afcdae72c7327883");
    }
    public static final String value25() {
        return CipherCore.getString("a94b65d17125863d931f2397142fd99c");
    }
    public static final String value26() {
        return CipherCore.getString("419fdb8a0ae90e9db3c85723fe105f0b");
    }
    public static final String value27() {
        return CipherCore.getString("1b96392d2e9f51b470e48aec1668299a");
    }
    public static final String value28() {
        return CipherCore.getString("c63cc9b107247d597da6717469e34e9f");
    }
    public static final String value29() {
        return CipherCore.getString("db9c99043cdbc18b52b298bf8b9b9ea2");
    }
    /**
     * value3 opens the thirties in the same way: value3, then value30 to value39, ten methods in
     * all.
     */
    public static final String value3() {
        return CipherCore.getString("039da699d091de4f1240ae50570abed9");
    }
    public static final String value30() {
        return CipherCore.getString("74a92f84369b8bae066aec7d0cc2d910");
    }
    public static final String value31() {
        return CipherCore.getString("3d6aa672bed4bd5fe63f827e65c344de");
    }
    public static final String value32() {
        return CipherCore.getString("df4b5edf448b6d7eb18d4ec81d84101b");
    }
    public static final String value33() {
        return CipherCore.getString("1dea39f812d478a91d972f399bf6c039");
    }
    public static final String value34() {
        return CipherCore.getString("f05962cfa8fe08da3683f612c87200f0");
    }
    public static final String value35() {
        return CipherCore.getString("d9a0dfa25d738d0c1f9e8c7bae992cbe");
    }
    public static final String value36() {
        return CipherCore.getString("71b339a77c3e5ec07caa3fd269708d60");
    }
    public static final String value37() {
        return CipherCore.getString("7fe3f0149d1f0355ed4026dc6609e591");
    }
    public static final String value38() {
        return CipherCore.getString("d916489bae351cb6a74f72ce422b240c");
    }
    public static final String value39() {
        return CipherCore.getString("25a0bd39299e633725883f87f8f823d3");
    }
    public static final String value4() {
        return CipherCore.getString("b600fc6b6ea1955d114861c42934c659");
    }
    /**
     * The forties stop at value48, so the run from value4 through value48 holds ten methods.
     */
    public static final String value40() {
        return CipherCore.getString("4b5fc46236051b0ef3106532818625ff");
    }
    public static final String value41() {
        return CipherCore.getString("eb07d76f6a0be53c062a5357091b3b27");
    }
    public static final String value42() {
        return CipherCore.getString("9ec68853b4527f765b63e34edcb6ff3a");
    }
    public static final String value43() {
        return CipherCore.getString("52e6e49d7b8d01bc9be39784f769c5ad");
    }
    public static final String value44() {
        return CipherCore.getString("48c0a1472121726d2df5526847a492c7");
    }
    public static final String value45() {
        return CipherCore.getString("2ad5b92825b76a18206db894763d4f86");
    }
    public static final String value46() {
        return CipherCore.getString("d7e3543f658e20d1ebb3cf062940a499");
    }
    public static final String value47() {
        return CipherCore.getString("e592f16a425c9d8a0010e71bbd4bd327");
    }
    public static final String value48() {
        return CipherCore.getString("ed6bcd419f50f823339510ec82745a09");
    }
    /**
     * value5 to value9 close the numbered run because no two-digit value name begins with 5
     * through 9.
     */
    public static final String value5() {
        return CipherCore.getString("8afb7aa8a1a0dd7bd77ca8857bcc422d");
    }
    public static final String value6() {
        return CipherCore.getString("1c649762b9a449f9844b2326339a592c");
    }
    public static final String value7() {
        return CipherCore.getString("448687595549a2f81f93e2327f0d88db");
    }
    public static final String value8() {
        return CipherCore.getString("b3e7daf6893727389d1042adc2da2bf0");
    }
    public static final String value9() {
        return CipherCore.getString("22f1024b52256ec1ad376c727a47b64a");
    }
    /**
     * valueKey precedes valuekey1 because uppercase K (0x4B) sorts before lowercase k (0x6B) at
     * the sixth character, and valueKey follows value9 since 9 (0x39) is below K.
     */
    public static final String valueKey() {
        return CipherCore.getString("db076fb16a03c874f615ebd9552ce24f");
    }
    public static final String valuekey1() {
        return CipherCore.getString("563369fbe037bc4b260ef0f93dadebb5");
    }
    public static final String weeklyKey() {
        return CipherCore.getString("e643c47ad5281f01e954819e07a071d6");
    }
    /**
     * yearlyKey is last because y is the highest initial among the names. A new method keeps the
     * order only if it is inserted by its ASCII spelling.
     */
    public static final String yearlyKey() {
        return CipherCore.getString("69c3b79d6e05cd9c29a280953089b0dd");
    }
}
