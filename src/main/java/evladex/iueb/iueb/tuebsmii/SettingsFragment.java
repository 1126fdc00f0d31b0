/*
 * Settings screen built on a scrolling list of sections. onViewCreated wires each of six section
 * views to a handler. Each handler fetches the CleanupMatrixWPService and asks it either to open a
 * page or, for the last section, for the app version, which is shown in a short toast. The service
 * is looked up on every click rather than once, so whatever getOrThrow does when nothing is
 * available happens at tap time, not when the screen opens. newInstance attaches an empty argument
 * bundle.
 */
package evladex.iueb.iueb.tuebsmii;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import app.shared.ui.base.BaseFragment;
import app.shared.ui.base.TabStyleType;
import app.main.common.ui.databinding.ScrollSectionsBinding;

import trade.cleanup.matrices.main.spi.CleanupMatrixWPService;

public final class SettingsFragment extends BaseFragment<ScrollSectionsBinding> {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final SettingsFragment newInstance() {
            Bundle args = new Bundle();
            SettingsFragment fragment = new SettingsFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public boolean getAutoCloseEnabled() {
        return true;
    }

    @Override
    public TabStyleType getToolbarConfig() {
        return TabStyleType.DEFAULT;
    }

    @Override
    public void onViewCreated(ScrollSectionsBinding binding, Bundle savedInstanceState) {
        super.onViewCreated(binding, savedInstanceState);
        binding.sectionOne.setOnClickListener(v -> openAboutUs());
        binding.sectionTwo.setOnClickListener(v -> openUserAgreement());

        // Sections and pages do not pair in number order: sectionFive opens third-party info and
        // sectionFour opens personal info, so check the layout before reordering.
        binding.sectionThree.setOnClickListener(v -> openPrivacyPolicy());
        binding.sectionFive.setOnClickListener(v -> openThirdPartyInfo());

        binding.sectionFour.setOnClickListener(v -> openPersonalInfo());

        binding.sectionSix.setOnClickListener(v -> showAppVersion());
    }

    @Override
    public ScrollSectionsBinding createBinding(
        LayoutInflater inflater,
        ViewGroup container
    ) {
        // inflate(inflater) ignores container, so the root is not attached and gets default layout
        // params rather than ones from the parent.
        return ScrollSectionsBinding.inflate(inflater);
    }

    private void openAboutUs() {
        // requireContext is valid here because clicks only arrive while the fragment's view exists
        // and it is attached.
        CleanupMatrixWPService.Companion.getOrThrow().startAboutUsActivity(requireContext());
    }

    private void openUserAgreement() {
        CleanupMatrixWPService.Companion.getOrThrow().startUserAgreementActivity(requireContext());
    }

    private void openPrivacyPolicy() {
        CleanupMatrixWPService.Companion.getOrThrow().startPrivacyPolicyActivity(requireContext());
    }

    /**
     * 跳转三方描述
     */
    private void openThirdPartyInfo() {
        CleanupMatrixWPService.Companion.getOrThrow().startThirdPartyInfoManifestActivity(requireContext());
    }

    /**
     * 跳转个人信息清单
     */
    private void openPersonalInfo() {
        CleanupMatrixWPService.Companion.getOrThrow().startPersonalInfoManifestActivity(requireContext());
    }

    private void showAppVersion() {
        Toast.makeText(requireContext(), CleanupMatrixWPService.Companion.getOrThrow().getAppVersion(requireContext()), Toast.LENGTH_SHORT).show();
    }
}
