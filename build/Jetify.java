// Rewrites an AAR built on the old Android support library (android.support.*) to the androidx
// names, the way the Android Gradle plugin's jetifier does: classes.jar bytecode, layout and other
// XML resources, the manifest and the ProGuard rules. Run by build/aapt.sh (single-file launcher):
//   java -cp 'target/jetifier/*' build/Jetify.java <in.aar> <out.aar>
// The class path is jetifier-processor and its dependencies, copied there by the pom (initialize).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Set;

public class Jetify {
  public static void main(String[] args) {
    if (args.length != 2) {
      System.err.println("usage: Jetify <in.aar> <out.aar>");
      System.exit(2);
    }
    Processor processor = Processor.Companion.createProcessor4(
        ConfigParser.INSTANCE.loadDefaultConfig(),
        false,  // reversedMode: support -> androidx
        false,  // rewritingSupportLib: the input is a library that uses it, not the library itself
        true,   // useFallbackIfTypeIsMissing
        false,  // allowAmbiguousPackages
        false,  // stripSignatures
        null,   // dataBindingVersion
        TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    File in = new File(args[0]), out = new File(args[1]);
    processor.transform2(Set.of(new FileMapping(in, out)), true, false);
    if (!out.isFile()) {
      System.err.println("jetifier wrote nothing for " + in);
      System.exit(1);
    }
  }
}
